package app.common

/**
 * Returns true if the permission was granted, false if it was denied.
 */
fun PermissionResult.isGranted(): Boolean {
    // Any Denied result, with or without rationale, counts as not granted.
    return this == PermissionResult.Granted
}
