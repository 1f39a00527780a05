/*
 * Callers await request and then branch on the Granted or Denied result.
 */
package app.common

/**
 * Asks the user for a runtime permission and suspends until the answer is known.
 */
interface PermissionRequester {
    suspend fun request(): PermissionResult
}
