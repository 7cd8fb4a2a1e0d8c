package jobs

/** Runs a job request and returns its result. */
interface JobRunner {
    /**
     * Returns the result directly rather than through JobRequest's callback; it may be null.
     */
    fun execute(request: JobRequest): Any?
}
