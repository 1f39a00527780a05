/*
 * Holds the wireless settings state: whether Wi-Fi is on and can be toggled, the current channel24
 * and channel5 choices with their lists and list IDs, the per-band security modes and the allowed
 * set. The nullable Boolean flags keep null apart from false.
 */
package app.model3

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class WirelessSettingsModel(
    val isWifiEnabled: Boolean,
    val isWifiTogglable: Boolean,
    val channel24: WirelessChannelModel,
    val channel5: WirelessChannelModel,
    val radioDescription: String,
    val channel24List: List<WirelessChannelModel>,
    val channel5List: List<WirelessChannelModel>,
    val channel24ListID: Int,
    val channel5ListID: Int,
    val isDfsEnabled: Boolean?,
    val isTryDfsFirstEnabled: Boolean?,
    val isBandSteeringEnabled: Boolean?,
    val isWiFi6Enabled: Boolean?,
    val isSipAlgEnabled: Boolean?,
    val isPptpAlgEnabled: Boolean?,
    val isSecurityModeConfigurable: Boolean,
    val securityModeOptions: Set<RouterSettings.SecurityMode>,
    val securityMode24GHz: RouterSettings.SecurityMode?,
    val securityMode5GHz: RouterSettings.SecurityMode?,
    val securityModeGuest: RouterSettings.SecurityMode?,
) {
    /**
     * One channel entry holds a list position index, a channel number and its display text.
     * automaticIndex is 0 unless it is given.
     */
    data class WirelessChannelModel(
        val index: Int,
        val channel: Int,
        val channelText: String,
        private val automaticIndex: Int = 0,
    )
}
