/*
 * Maps a raw HTTP status to one result object, so callers branch on types instead of numbers.
 * Every factory checks its own special codes first and then falls back to byGroup, so any code a
 * factory does not name lands in its group's result.
 */
package app.connectivity

/**
 * Outcome of a call to the cloud API or the router, made from the HTTP status code of its response.
 *
 * Every factory sorts codes by their group (2xx [Success], 4xx [ClientError], 5xx [Failure], any other
 * code [Unknown]) and only singles out the codes its own callers tell apart.
 */
sealed class ConnectionResult {

    /** The call succeeded (2xx). */
    data object Success : ConnectionResult()

    /** The server failed the request (5xx not singled out). */
    data object Failure : ConnectionResult()

    /**
     * A failure its producer explains, with the type of account it concerns, if any.
     *
     * [signupType] stands for an `app.connectivity.AccountType?`; it is typed `Any?` only while that class
     * is missing from the tree.
     */
    data class Error(val signupType: Any?) : ConnectionResult()

    /** The resource is no longer there (404, 410). */
    data object Gone : ConnectionResult()

    /** The code or PIN sent was wrong (401). */
    data object InvalidCode : ConnectionResult()

    /** The code sent was refused (403). */
    data object RejectedCode : ConnectionResult()

    /** The service could not be reached behind its gateway (502, 503, 504). */
    data object NetworkError : ConnectionResult()

    /** Any other client error (4xx). */
    data object ClientError : ConnectionResult()

    /** A code outside the 2xx, 4xx and 5xx groups. */
    data object Unknown : ConnectionResult()

    /**
     * Accepted by its group only: a 2xx code other than 200 from [toPairingConfirmResult].
     */
    data object StatusCodeGroup : ConnectionResult() {
        /** No status code at all: the request itself failed. */
        data object Unknown : ConnectionResult()
    }

    /** Results a multi-step call tests before going on. */
    object Sentinel {
        /** The first step succeeded: same value as [Success]. */
        val Continue: ConnectionResult get() = Success
    }

    /**
     * The aliases are getters that return the existing objects. So Connected, LOCAL and
     * Sentinel.Continue all equal Success, WrongPin equals InvalidCode, and a when over results
     * matches them with the same branches.
     */
    companion object {
        /** Same value as [Success], under the name the PIN and password-reset callers use. */
        val Connected: ConnectionResult get() = Success

        /** Same value as [Success]: the router answered on the local network. */
        val LOCAL: ConnectionResult get() = Success

        /** Same value as [InvalidCode], under the name the PIN callers use. */
        val WrongPin: ConnectionResult get() = InvalidCode

        /**
         * The ranges are inclusive; 1xx, 3xx, negative and other out-of-range codes give Unknown,
         * so 302 gives Unknown.
         */
        private fun byGroup(code: Int): ConnectionResult =
            when (code) {
                in 200..299 -> Success
                in 400..499 -> ClientError
                in 500..599 -> Failure
                else -> Unknown
            }

        /** The status code's group only. */
        fun fromStatusCode(code: Int): ConnectionResult = byGroup(code)

        /** The status code's group only. */
        fun fromHttpCode(code: Int): ConnectionResult = byGroup(code)

        /** The status code's group only. */
        fun fromPriority(code: Int): ConnectionResult = byGroup(code)

        /** As [fromStatusCode], with 404 and 410 as [Gone]. */
        fun from(code: Int): ConnectionResult =
            when (code) {
                // This branch is checked before byGroup, so 404 gives Gone rather than
                // ClientError, while 400 still gives ClientError.
                404, 410 -> Gone
                else -> byGroup(code)
            }

        /** As [fromStatusCode], with the sign-in outcomes singled out. */
        fun of(code: Int): ConnectionResult =
            when (code) {
                // Here 401 gives InvalidCode; other 4xx codes such as 400 or 404 fall through to
                // ClientError.
                401 -> InvalidCode
                403 -> RejectedCode
                // Gateway codes win over the 5xx group: 503 gives NetworkError, while 500 still
                // gives Failure.
                502, 503, 504 -> NetworkError
                else -> byGroup(code)
            }

        /** As [fromStatusCode], with 200 as [Connected] and any other 2xx as [StatusCodeGroup]. */
        fun toPairingConfirmResult(code: Int): ConnectionResult =
            when (code) {
                // 200 returns Success under its Connected name, so it equals Success; 204 reaches
                // the next branch and gives StatusCodeGroup, which does not equal Success.
                200 -> Connected
                in 201..299 -> StatusCodeGroup
                else -> byGroup(code)
            }
    }
}
