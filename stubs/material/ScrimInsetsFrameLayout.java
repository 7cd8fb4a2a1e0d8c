// Stand-in for the inset state Material's ScrimInsetsFrameLayout keeps to itself (package-private
// and protected in Material 1.4.0); members used by the app only.
package material;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class ScrimInsetsFrameLayout extends com.google.android.material.internal.ScrimInsetsFrameLayout {
    /** The system-window insets last applied, or null before the first. */
    public Rect insets;
    /** The scrim drawn over the inset areas, or null for none. */
    public Drawable insetForeground;

    /**
     * Nothing sets insets here; Material updates them per change.
     */
    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrimInsetForeground(Drawable drawable) {
        super.setScrimInsetForeground(drawable);
        insetForeground = drawable;
    }

    /** Tells the layout that the insets changed; public here, protected in Material. */
    @Override
    public void onInsetsChanged(WindowInsetsCompat insets) {
        super.onInsetsChanged(insets);
    }
}
