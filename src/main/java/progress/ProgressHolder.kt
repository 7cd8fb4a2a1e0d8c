package progress

/** Shows a progress from 0 to 1. */
interface ProgressHolder {
    /**
     * 0 is nothing done and 1 is complete.
     */
    fun setProgress(progress: Float)
}
