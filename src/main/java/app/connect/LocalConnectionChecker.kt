/*
 * Checks the local connection by calling wanCheck on the diagnostics API and mapping its status
 * code to a ConnectionResult, with at most two attempts.
 */
package app.connect

import app.cloudapi.DiagnosticsApi
import app.connectivity.ConnectionResult
import app.logging.GlobalLogger

class LocalConnectionChecker(private val localApiWebService: DiagnosticsApi) {
    private suspend fun connectLocally(): ConnectionResult =
        localApiWebService.wanCheck().statusCode
            .let { ConnectionResult.fromStatusCode(it) }

    suspend fun checkLocalConnection(): ConnectionResult {
        // tryCount takes 0 and 1; an exception is logged and the next attempt runs, while a result
        // returns at once.
        for (tryCount in 0..1) {
            try {
                return connectLocally()
            } catch (e: Exception) {
                GlobalLogger.debug(
                    "Failed to connect locally when checking local connection. tryCount = $tryCount",
                    e,
                )
            }
        }

        // Reached only when both attempts threw.
        return ConnectionResult.StatusCodeGroup.Unknown
    }
}
