package jobs

/** A job to run; [callback] receives its result. */
class JobRequest(val callback: Callback) {
    interface Callback {
        /**
         * result may be null; its type depends on the job.
         */
        fun onResult(result: Any?)
    }
}
