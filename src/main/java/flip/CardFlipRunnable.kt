package flip

import android.animation.ObjectAnimator
import android.view.View

/**
 * Turns the card by quarterTurns quarter turns around its vertical axis over 400 ms. With 1, the card stands
 * edge-on (invisible) when it is done, so the holder can show the face in its place.
 */
class CardFlipRunnable(private val view: View, private val quarterTurns: Int) : Runnable {

    override fun run() {
        ObjectAnimator.ofFloat(view, View.ROTATION_Y, view.rotationY, view.rotationY + 90f * quarterTurns).apply {
            duration = 400
        }.start()
    }
}
