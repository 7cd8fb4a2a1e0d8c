package photo

import android.graphics.Matrix

/** The zoom state of a photo view: its scale now, the largest allowed, and the matrix it edits. */
interface PhotoAttacher {
    val maxScale: Float
    /**
     * Edited in place; changes show only once applyMatrix is called.
     */
    val scaleMatrix: Matrix

    fun currentScale(): Float

    /** Shows the view with [scaleMatrix] applied. */
    fun applyMatrix()
}
