package app.config

/**
 * Database transfer object for a single port forwarding item
 */
data class DbPortForwardingItem(
    val usersiteId: String,
    val name: String?,
    val port: Int,
    val portRange: Int?,
    val localIpAddress: String,
    val localPort: Int,
    val protocol: String
)
