/*
 * Maps a status code to a result type. Any code from 200 to 299 is Success, the listed codes each
 * get a named object, and every other code becomes NetworkError carrying the code.
 */
package app.connectivity

sealed class NetworkResult {
    companion object {
        fun fromCode(code: Int): NetworkResult =
            when {
                // The range is half-open: 299 counts as Success, but 300 falls through to
                // NetworkError(300).
                code in 200 until 300 -> Success
                code == 400 -> BadRequest
                code == 401 -> Unauthorized
                code == 404 -> NotFound
                code == 409 -> Conflict
                code == 410 -> Gone
                code == 503 -> ServiceUnavailable
                code == 504 -> GatewayTimeout
                code == 700 -> ApplicationError
                else -> NetworkError(code)
            }
    }

    object BadRequest : NetworkResult()

    object Conflict : NetworkResult()

    object Gone : NetworkResult()

    /**
     * As a data class, two errors with the same code compare equal, for example NetworkError(500)
     * with NetworkError(500).
     */
    data class NetworkError(val code: Int) : NetworkResult()

    object ApplicationError : NetworkResult()

    object Unauthorized : NetworkResult()

    object NotFound : NetworkResult()

    object ServiceUnavailable : NetworkResult()

    object Success : NetworkResult()

    object GatewayTimeout : NetworkResult()
}
