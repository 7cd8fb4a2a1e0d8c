package click

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring clicks that come within [intervalMs] of the last one it ran. */
class ThrottledClickListener(private val intervalMs: Long, private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            action(v)
        }
    }
}
