package app.connect

import app.connectivity.ConnectionResult

/**
 * Checks whether a router answers at a URL, for telling a local connection from a remote one.
 */
interface ConnectionChecker {
    /** The outcome of one request to [url]; a request that cannot be made at all gives Unknown. */
    suspend fun checkConnection(url: String): ConnectionResult
}
