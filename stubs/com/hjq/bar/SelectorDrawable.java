// Stand-in for hjq's SelectorDrawable (com.hjq.bar, TitleBar library, not served); members used by
// the app only.
package com.hjq.bar;

import android.graphics.drawable.StateListDrawable;

/**
 * A state list drawable for the bar's pressed and focused overlays.
 */
public class SelectorDrawable extends StateListDrawable {
}
