package failure

/**
 * A failed request as the user sees it: [displayMessage] is the text the screens show.
 */
class ResponseException(cause: Throwable) : RuntimeException(cause) {
    /**
     * Not a constructor argument, so a screen may receive null here.
     */
    var displayMessage: String? = null
}
