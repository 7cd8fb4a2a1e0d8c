package threads

import app.ui.DispatchTask
import com.bumptech.glide.load.engine.executor.GlideExecutor

/**
 * Makes the threads of an image-loading pool, named "glide-<name>-thread-<n>". Each thread runs its
 * task through DispatchTask type 5, which applies [preventNetwork] and sends failures to
 * [errorStrategy].
 */
class WorkerThreadFactory(
    val name: String,
    val errorStrategy: GlideExecutor.UncaughtThrowableStrategy,
    val preventNetwork: Boolean
) : java.util.concurrent.ThreadFactory {
    private var threadNum = 0

    /**
     * Synchronized because the pool may ask for threads from several threads, and threadNum++ must
     * never hand out one number twice. Numbering starts at 0.
     */
    @Synchronized
    override fun newThread(runnable: Runnable): Thread =
        Thread(DispatchTask(runnable, this, 5, false), "glide-$name-thread-${threadNum++}")
}
