// Stand-in for the inset state Material's AppBarLayout keeps to itself (its last insets are private
// and getTopInset() is package-private in Material 1.4.0); members used by the app only.
package material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /** The last window insets applied, or null while the bar does not fit system windows. */
    public WindowInsetsCompat lastInsets;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The top system-window inset of the last insets, 0 without insets. */
    public int getTopInset() {
        // Nothing here sets lastInsets, so this gives 0, unlike Material.
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
