/*
 * Names the function type for callbacks that take a View and return nothing.
 */
package widgets

import android.view.View

typealias ViewCallback = (View) -> Unit
