/*
 * Holds the display and toggle state for one radio band, ordered by its type's sortIndex.
 */
package app.model3

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class WiFiRadioBandSettingsUIModel(
    val type: RouterSettings.WiFiRadioBand.Type,
    val title: String,
    val description: String,
    val isToggable: Boolean,
    val isEnabled: Boolean,
    private val suffix: String?,
) : Comparable<WiFiRadioBandSettingsUIModel> {

    override fun compareTo(other: WiFiRadioBandSettingsUIModel): Int {
        return compareEnabled(other)
    }

    /**
     * Orders ascending by type.sortIndex alone: sortIndex 1 against 3 gives -1, and equal indexes
     * give 0 whatever the other fields hold.
     */
    fun compareEnabled(other: WiFiRadioBandSettingsUIModel): Int {
        return if (type.sortIndex == other.type.sortIndex) {
            0
        } else if (type.sortIndex > other.type.sortIndex) {
            1
        } else {
            -1
        }
    }
}
