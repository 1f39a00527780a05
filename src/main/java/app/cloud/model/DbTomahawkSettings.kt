/*
 * Holds one device's settings snapshot, keyed by a non-null serial: wireless names and passwords,
 * admin credentials, the channel24 DHCP pool, versions and radio channel choices.
 */
package app.cloud.model

/**
 * Only serial, lanIp, adminPass, adminUsername, online and the five channel24Dhcp fields are
 * non-null; fiveGHzEnabled, guestEnabled and wifiEnabled are nullable Strings, not Booleans.
 */
data class DbTomahawkSettings(
    val serial: String,
    val cloudId: String?,
    val userId: String?,
    val updated: Long?,
    val fiveGHzEnabled: String?,
    val guestEnabled: String?,
    val lanIp: String,
    val ssid: String?,
    val ssidPass: String?,
    val guestSsid: String?,
    val guestSsidPass: String?,
    val adminPass: String,
    val adminUsername: String,
    val online: Boolean,
    val wifiEnabled: String?,
    val channel24DhcpGateway: String,
    val channel24DhcpIpPoolStart: String,
    val channel24DhcpIpPoolEnd: String,
    val channel24DhcpNetmask: String,
    val channel24DhcpLeaseTime: Long,
    val environment: String?,
    val ubootVersion: String?,
    val softwareVersion: String?,
    val guestSsidSuffix: String?,
    val fiveGhZSsidSuffix: String?,
    val channel24: Int?,
    val channel5: Int?,
    val dfsEnabled: Boolean?,
    val tryDfsFirst: Boolean?,
)
