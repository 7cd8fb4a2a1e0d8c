package mover

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import draw.AnimatorEndListener
import listener.ClickAction

object CardMover {

    /**
     * Slides [view] (by its translation) until its centre lies on the centre of [target], over [duration] ms,
     * then runs [action]. A null target sends the view back to its place in the layout.
     */
    fun move(view: View, target: View?, duration: Long, action: ClickAction?) {
        // Zero translation is the view's layout place, so a null target animates it back there.
        var dx = 0f
        var dy = 0f
        if (target != null) {
            val from = IntArray(2)
            val to = IntArray(2)
            // The view's own place without its translation: its parent's position plus its layout offsets.
            (view.parent as View).getLocationInWindow(from)
            target.getLocationInWindow(to)
            // Example: parent at x 100, left 20, width 40 gives a centre of 140; a target at x
            // 300, width 60 centres at 330, so dx is 190.
            dx = to[0] + target.width / 2f - (from[0] + view.left + view.width / 2f)
            dy = to[1] + target.height / 2f - (from[1] + view.top + view.height / 2f)
        }
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dx),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dy)
        ).apply {
            this.duration = duration
            addListener(AnimatorEndListener(action, 0))
        }.start()
    }
}
