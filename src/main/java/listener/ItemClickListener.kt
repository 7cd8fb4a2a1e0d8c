package listener

/**
 * Told which child of a list-like view was tapped.
 */
fun interface ItemClickListener {
    /**
     * fun interface, so Kotlin callers can pass a lambda; position is the tapped child's index.
     */
    fun onItemClick(position: Int)
}
