package loading

/** What a loading dialog shows. */
class DialogConfig {
    /**
     * Null or empty hides the message line, leaving only the spinner.
     */
    var message: String? = null
}
