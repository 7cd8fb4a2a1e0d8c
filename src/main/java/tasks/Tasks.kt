package tasks

import android.os.Handler
import androidx.core.os.HandlerCompat
import app.motion.MotionUtils

/**
 * Main-thread tasks posted under a tag, so that all tasks of one tag can be cancelled together.
 */
object Tasks {

    fun mainHandler(): Handler = MotionUtils.mainHandler()

    fun postDelayed(tag: String, task: Runnable, delayMillis: Long) {
        // The interned tag is the token, so cancel() finds it by identity.
        HandlerCompat.postDelayed(mainHandler(), task, tag.intern(), delayMillis)
    }

    /**
     * Removes every pending task posted under this tag, whatever its Runnable. A task that is
     * already running is not stopped.
     */
    fun cancel(tag: String) {
        mainHandler().removeCallbacksAndMessages(tag.intern())
    }
}
