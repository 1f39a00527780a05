/*
 * Granted carries nothing, and Denied carries only the rationale flag, so two equal denials
 * compare equal as data classes.
 */
package app.common

/**
 * Outcome of a runtime permission request.
 */
sealed class PermissionResult {
    data object Granted : PermissionResult()

    /**
     * [shouldRationale] is true when the app should explain the permission before asking again.
     */
    data class Denied(val shouldRationale: Boolean) : PermissionResult()
}
