package app.config

/**
 * Represents the data of a port forwarding item
 */
data class DbTomahawkPortForwardingItem(
    val id: Int,
    val comment: String,
    val port: Int,
    val localIpAddress: String,
    val localPort: Int,
    val protocol: String
)
