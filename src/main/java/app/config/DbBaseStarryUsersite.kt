/*
 * Immutable record of one usersite's network settings keyed by a cloud id, nesting required PPPoE,
 * WAN IP, DNS and DHCP configs and optional ambient and display configs.
 */
package app.config

/**
 * As a data class, its generated toString prints every field, passwords and securityCode included.
 */
data class DbBaseStarryUsersite(
    val cloudId: String,
    val name: String?,
    val provisioned: Boolean,
    val ssid: String,
    val password: String,
    val standalone5ghzEnabled: Boolean,
    val guestEnabled: Boolean,
    val guestPassword: String?,
    val ssidSuffixGuest: String?,
    val ssidSuffix5: String?,
    val channel24: Int,
    val channel5: Int,
    val isChannel24AutoEnabled: Boolean,
    val isChannel5AutoEnabled: Boolean,
    val upnpEnabled: Boolean,
    val bridgeModeEnabled: Boolean,
    val securityCode: String?,
    val isp: String?,
    val timezone: String?,
    val softwareVersion: String?,
    val wifiEnabled: Boolean,
    val bandSteeringEnabled: Boolean?,
    val axEnabled: Boolean?,
    val pppoeConfig: DbPppoeConfig,
    val wanIpConfig: DbWanIpConfig,
    val dnsConfig: DbDnsConfig,
    val dhcpConfig: DbDhcpConfig,
    val ambientConfig: DbAmbientConfig?,
    val displayConfig: DisplayConfig?,
)
