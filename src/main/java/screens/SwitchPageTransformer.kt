package screens

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Used for pages of a ViewPager2; mType is kept but has no effect on the transformation.
 */
class SwitchPageTransformer(val mType: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Both pagers show their pages as laid out, without any transformation.
    }
}
