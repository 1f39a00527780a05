/*
 * Holds networks, a primary and optional guest network, and maxSsidLength.
 */
package app.model3

data class WiFiSettingsModel(
    private val networks: List<WiFiNetworkSettingsUIModel>,
    val primaryNetwork: WiFiNetworkSettingsUIModel,
    val guestNetwork: WiFiNetworkSettingsUIModel?,
    private val maxSsidLength: Int,
)
