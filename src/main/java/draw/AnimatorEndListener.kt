package draw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import listener.ClickAction

/**
 * Runs [action] when the animation ends. mType names the caller (0 a card's selection or move, 1 a fan card's
 * rotation); every kind runs the action the same way.
 */
class AnimatorEndListener(private val action: ClickAction?, private val mType: Int) : AnimatorListenerAdapter() {

    /**
     * Animator also calls this after a cancel, so action runs then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        action?.invoke()
    }
}
