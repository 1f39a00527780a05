/*
 * Describes one Wi-Fi network's settings, validation errors and radio bands for display, and sorts
 * networks by their type's sort index.
 */
package app.model3

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class WiFiNetworkSettingsUIModel(

        val type: RouterSettings.WiFiNetwork.Type,
        val title: String,
        val description: String?,
        val ssid: String?,
        val suffix: String?,
        val password: String?,
        val ssidError: String?,
        val passwordError: String?,
        val isToggable: Boolean,
        val isEnabled: Boolean,
        val isSsidEditable:Boolean,
        val isPasswordEditable:Boolean,
        val radioBands: List<WiFiRadioBandSettingsUIModel>
): Comparable<WiFiNetworkSettingsUIModel> {
    /**
     * Keeps only the bands whose isEnabled is true, in their original order.
     */
    fun getEnabledRadioBands() = radioBands.filter { it.isEnabled }

    override fun compareTo(other: WiFiNetworkSettingsUIModel) = compareByType(other)

    // Networks are ordered by the sort index of their type
    fun compareByType(other: WiFiNetworkSettingsUIModel) =
            if (type.sortIndex == other.type.sortIndex) 0 else if (type.sortIndex > other.type.sortIndex) 1 else -1
}
