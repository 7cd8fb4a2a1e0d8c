package fling

import android.view.MotionEvent
import android.view.VelocityTracker
import tasks.Tasks
import kotlin.math.abs

/**
 * TarotLayout's fling: follows the finger's horizontal speed and, after a release of at least
 * [minFlingVelocity] px/s, reports a step in px to [onUpdate] every [frameDelay] ms, the speed shrinking by
 * [friction] each frame until a step would be under one pixel.
 */
class FlingProcessor {

    var minFlingVelocity = 0f
    var friction = 1f
    var frameDelay = 16L
    var onUpdate: ((Float) -> Unit)? = null

    private var tracker: VelocityTracker? = null
    private var velocity = 0f

    private val frame = object : Runnable {
        override fun run() {
            // Example: 800 px/s at 16 ms gives a 12.8 px step; with friction 0.9 the next is 11.52
            // px.
            val step = velocity * frameDelay / 1000f
            // Returning without reposting ends the fling.
            if (abs(step) < 1f) return
            onUpdate?.invoke(step)
            velocity *= friction
            Tasks.mainHandler().postDelayed(this, frameDelay)
        }
    }

    fun onTouch(ev: MotionEvent) {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling.
            cancel()
            tracker = VelocityTracker.obtain()
        }
        val t = tracker ?: return
        t.addMovement(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            t.computeCurrentVelocity(1000)
            velocity = t.xVelocity
            // The velocity is read before cancel recycles the tracker.
            cancel()
            // A CANCEL never flings; only an UP fast enough starts the frames.
            if (ev.actionMasked == MotionEvent.ACTION_UP && abs(velocity) >= minFlingVelocity) {
                Tasks.mainHandler().postDelayed(frame, frameDelay)
            }
        }
    }

    fun cancel() {
        Tasks.mainHandler().removeCallbacks(frame)
        tracker?.recycle()
        tracker = null
    }
}
