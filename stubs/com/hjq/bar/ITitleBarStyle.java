// Stand-in for hjq's title bar style interface (com.hjq.bar, TitleBar library, not served); members
// used by the app only.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The colours and drawables of one title bar look.
 */
public interface ITitleBarStyle {
    /** The back arrow shown in the left view. */
    Drawable createBackground(Context context);

    Drawable getBackgroundColor();

    ColorStateList getTintColor();

    ColorStateList getDisabledColor();

    Drawable getMaskColor();

    /** The pressed/focused overlay of the left view. */
    Drawable createRippleForeground(Context context);

    ColorStateList getIconColor();

    /** The pressed/focused overlay of the right view. */
    Drawable createRippleBackground(Context context);
}
