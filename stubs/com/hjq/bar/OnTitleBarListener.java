// Stand-in for hjq's OnTitleBarListener (com.hjq.bar, TitleBar library, not served); members used by
// the app only.
package com.hjq.bar;

import android.view.View;

/**
 * Told of taps on a TitleBar's left (back) view, its title and its right view.
 */
public interface OnTitleBarListener {
    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
