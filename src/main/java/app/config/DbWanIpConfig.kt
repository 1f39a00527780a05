package app.config

/**
 * DTO for storing details relating to a static IP network configuration.
 */
data class DbWanIpConfig(
    /** Indicates whether this IP assignment is static (true) or dynamic [DHCP] (false). */
    var isStatic: Boolean,
    /** The static IP assigned to the WAN (null for dynamic). */
    var staticIp: String?,
    /** The netmask used for static IP config (null for dynamic). */
    var netmask: String?,
    /** The gateway used for static IP config (null for dynamic) **/
    var gateway: String?
)
