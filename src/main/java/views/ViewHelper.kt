package views

import android.view.View

/**
 * Stateless helpers. Call them on the main thread, as View requires.
 */
object ViewHelper {

    /**
     * Makes a VISIBLE view INVISIBLE and any other one VISIBLE; an INVISIBLE view keeps its place in the layout.
     */
    fun toggle(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }
}
