// Stand-in for the inset state Material's CollapsingToolbarLayout keeps to itself (its last insets
// are package-private in Material 1.4.0); members used by the app only.
package material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    /** The last window insets applied, or null while the layout does not fit system windows. */
    public WindowInsetsCompat lastInsets;

    /**
     * Nothing sets lastInsets here, unlike Material.
     */
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
