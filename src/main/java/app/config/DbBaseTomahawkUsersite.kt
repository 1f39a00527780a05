/*
 * Immutable record of one usersite's settings keyed by an integer id, holding admin credentials,
 * Wi-Fi names, passwords and channels, plus required DNS and DHCP configs.
 */
package app.config

data class DbBaseTomahawkUsersite(
    val id: Int,
    val adminUsername: String,
    val adminPassword: String,
    val ssid: String,
    val password: String,
    val standalone5ghzEnabled: Boolean,
    val guestEnabled: Boolean,
    val guestPassword: String?,
    val ssidSuffixGuest: String?,
    val ssidSuffix5: String?,
    val channel24: Int,
    val channel5: Int,
    val softwareVersion: String?,
    val wifiEnabled: Boolean,
    val portForwardingEnabled: Boolean,
    val dnsConfig: DbDnsConfig,
    val dhcpConfig: DbDhcpConfig,
)
