package failure

/**
 * The server answered with a status that is not a success; [errorMessage] is its message.
 */
class ApiException(cause: Throwable?) : RuntimeException(cause) {
    /**
     * Not a constructor argument: null until the code that throws sets it.
     */
    var errorMessage: String? = null
}
