/*
 * Shorthands that show a view or make it gone, so it takes no space.
 */
package ext

import android.view.View

fun View.vis() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
