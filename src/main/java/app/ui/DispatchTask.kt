/*
 * A Runnable whose `type` picks one of several jobs, with `target` and `payload` cast to whatever
 * that job needs. The jobs cover handing a message to a handler, delivering a pending post, and
 * running a job and reporting its result. Others resume a coroutine with an error, drain a task
 * queue, run work under a thread policy, or attach an SVGA entity to its view. The default branch
 * resolves a weakly held view and posts a type 6 task to it, so the view setup runs on the view's
 * own thread.
 */
package app.ui

import android.os.StrictMode

import com.opensource.svgaplayer.SVGAImageView

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import dispatch.TaskLimiter
import events.EventDispatcher
import jobs.JobRequest
import jobs.JobRunner
import com.opensource.svgaplayer.SVGAVideoEntity
import threads.WorkerThreadFactory
import app.wrap.MeasureStateHelper
import app.wrap.TaggedHolder

import java.lang.ref.WeakReference

/**
 * type 选择 run() 执行的任务。
 */
class DispatchTask(
    val type: Int,
    val target: Any,
    var payload: Any?
) : Runnable {

    /**
     * Takes payload first and type last, then builds the same task as the main constructor.
     */
    constructor(payload: Any?, target: Any, type: Int, flag: Boolean) : this(type, target, payload)

    /**
     * Builds a type 1 task that delivers pending posts from a new MeasureStateHelper to the given
     * dispatcher.
     */
    constructor(op: EventDispatcher) : this(1, op, MeasureStateHelper(7, false))

    @OptIn(InternalCoroutinesApi::class)
    override fun run() {
        when (type) {
            0 -> {
                (target as TaskHost).handler.handle(payload as TaskMessage)
                return
            }
            1 -> {
                // Running a type 1 task when nothing is queued throws IllegalStateException.
                val pending = (payload as MeasureStateHelper).poll() ?: throw IllegalStateException("No pending post available")
                (target as EventDispatcher).deliver(pending)
                return
            }
            2 -> {
                val request = payload as JobRequest
                val result = (target as JobRunner).execute(request)
                // The job's result goes straight to the request's own callback on this thread.
                request.callback.onResult(result)
                return
            }
            3 -> {
                // Resuming through intercepted() sends the failure through the continuation's
                // dispatcher. `target` is the Throwable delivered.
                val co = (payload as Continuation<Any?>).intercepted()
                co.resumeWith(Result.failure(target as Throwable))
                return
            }
            4 -> {
                var eventLoop = target as TaskLimiter
                // `counter` is never reset within a run. Up to 16 fetched tasks run back to back,
                // and from then on the dispatcher is checked before each further task.
                var counter = 0
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (t: Throwable) {
                        // One failing task does not stop the loop. The error goes to the coroutine
                        // exception handler, and draining continues.
                        handleCoroutineException(EmptyCoroutineContext, t)
                    }

                    eventLoop = target as TaskLimiter
                    val next = eventLoop.nextTask() ?: return
                    // Storing the next task in `payload` means that a re-dispatched `this` resumes
                    // with that task rather than one already run.
                    payload = next
                    counter++
                    if (counter < 16) continue

                    if (eventLoop.dispatcher.isDispatchNeeded(eventLoop)) {
                        // Giving the thread back through the dispatcher lets other work run
                        // between long batches. The current task is picked up again when this
                        // runnable is run later.
                        eventLoop.dispatcher.dispatch(eventLoop, this)
                        return
                    }
                }
            }
            5 -> {
                val executor = target as WorkerThreadFactory
                // The thread policy applies to the current thread, so it is set just before the
                // payload runs. With penaltyDeath, any network access in the payload ends the
                // process.
                if (executor.preventNetwork) {
                    val policy = StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    StrictMode.setThreadPolicy(policy)
                }
                try {
                    (payload as Runnable).run()
                } catch (t: Throwable) {
                    // Errors from the payload go to the factory's error strategy instead of
                    // escaping run().
                    executor.errorStrategy.handle(t)
                }
                return
            }
            6 -> {
                val image = payload as SVGAImageView
                // Anti-aliasing is copied from the view onto the entity before setVideoItem, so
                // the entity carries the view's setting when it is attached.
                val antiAlias = image.mAntiAlias
                val player = target as SVGAVideoEntity
                player.antiAlias = antiAlias
                image.setVideoItem(player)
                val drawer = SVGAImageView.getSVGADrawable(image)
                // The scale type is synced only when the view already has an SVGA drawable.
                if (drawer != null) {
                    val scaleType = image.scaleType
                    drawer.scaleType = scaleType
                }
                if (image.mAutoPlay) {
                    image.startAnimation()
                }
                return
            }
            else -> {
                // A null holder, or a view already collected, makes this branch do nothing.
                val holder = payload as TaggedHolder?
                if (holder != null) {
                    val player = target as SVGAVideoEntity
                    val weak = holder.payload as WeakReference<*>
                    val image = weak.get() as SVGAImageView?
                    if (image != null) {
                        // View.post queues a type 6 task on the view's thread, so the view is
                        // touched there and not on the calling thread.
                        image.post(DispatchTask(image, player, 6, false))
                    }
                }
                return
            }
        }
    }
}
