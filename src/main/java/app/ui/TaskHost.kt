package app.ui

/** Owns the [handler] that DispatchTask type 0 gives its [TaskMessage] to. */
interface TaskHost {
    val handler: Handler

    interface Handler {
        fun handle(message: TaskMessage)
    }
}

/** A message for a [TaskHost]'s handler. */
class TaskMessage
