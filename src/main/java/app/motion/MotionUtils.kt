package app.motion

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler; messages posted with a token `hash.toString().intern()` are dropped by [removeCallbacks].
 */
object MotionUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun mainHandler(): Handler = mainHandler

    @JvmStatic
    fun removeCallbacks(hash: Int) {
        mainHandler.removeCallbacksAndMessages(hash.toString().intern())
    }
}
