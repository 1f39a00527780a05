/*
 * DHCP settings: router address, netmask and pool range; leaseTime defaults to zero.
 */
package app.config

data class DbDhcpConfig(
    val hostname: String? = null,
    val routerIp: String,
    val netmask: String,
    val ipPoolStart: String,
    val ipPoolEnd: String,
    val leaseTime: Long = 0L
)
