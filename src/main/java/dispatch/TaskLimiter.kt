package dispatch

import app.ui.DispatchTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Runs the tasks dispatched to it on [dispatcher] one at a time, in order. A DispatchTask of type 4
 * is the worker that takes them with [nextTask].
 */
class TaskLimiter(val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var workerRunning = false

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Only a dispatch while no worker runs starts one; later blocks wait in the queue for
        // nextTask.
        synchronized(queue) {
            if (workerRunning) {
                queue.addLast(block)
                return
            }
            workerRunning = true
        }
        // Dispatched outside the lock, so the lock is not held while the worker is handed on.
        dispatcher.dispatch(this, DispatchTask(4, this, block))
    }

    /** The next queued task, or null once the queue is empty (the worker then stops). */
    fun nextTask(): Runnable? = synchronized(queue) {
        // Clearing the flag under the same lock as the enqueue check means a new block is either
        // taken or starts a worker.
        queue.removeFirstOrNull().also { if (it == null) workerRunning = false }
    }
}
