/*
 * Carries visibility flags for the advanced settings sections, the UPnP enabled state and an
 * optional connection type string.
 */
package app.model3

data class AdvancedSettingsInfoModel(
    val showUpnp: Boolean,
	val isUpnpEnabled: Boolean,
	val showConnectionType: Boolean,
	val connectionType: String?,
	val showInternetSettings: Boolean,
	val showLanSettings: Boolean,
	val showDhcpReservationSettings: Boolean,
	val showPortForwardingSettings: Boolean,
	val showWirelessSettings: Boolean
)
