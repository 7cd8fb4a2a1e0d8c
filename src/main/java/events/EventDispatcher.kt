package events

/** Hands a pending event post to its subscriber. */
interface EventDispatcher {
    /**
     * pending is untyped; each implementation handles the kind of post it expects.
     */
    fun deliver(pending: Any)
}
