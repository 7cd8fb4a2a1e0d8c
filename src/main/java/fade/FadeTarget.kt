package fade

import android.graphics.drawable.Drawable

/** A drawable faded in or out, with the fade's current alpha from 0 to 1. */
class FadeTarget(val drawable: Drawable) {
    /**
     * Starts at 1, fully shown, before any fade runs.
     */
    var alpha = 1f
}
