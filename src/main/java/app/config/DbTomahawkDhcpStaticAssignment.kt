package app.config

/**
 * Represents the data of a DHCP static assignment
 */
data class DbTomahawkDhcpStaticAssignment(
    val id: Int,
    val macAddress: String,
    val ipAddress: String,
    val comment: String?
)
