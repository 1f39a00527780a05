package app.config

/**
 * One DHCP static assignment row of a usersite (`dhcp_static_assignments`): a MAC address bound to
 * an IP address, keyed by the usersite's cloud id.
 */
data class DhcpStaticAssignment(
    val usersiteId: String,
    val macAddress: String,
    val ipAddress: String
)
