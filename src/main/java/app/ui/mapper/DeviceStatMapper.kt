/*
 * Turns a DeviceWrapper into a DeviceItemViewModel with a status line, an online/offline icon and
 * a connection icon. buildDeviceStat works out the offline state and the connection type once from
 * the wrapper's DeviceStat. It then picks the text and icons from those values in when blocks
 * whose order matters. The status orb comes from DeviceStatusMapper.
 */
package app.ui.mapper

import app.connection.ConnectionType
import bg.model
import bg.toDeviceStats
import bg.intEnum
import app.network.model.DeviceWrapper
import app.res.CardConstants
import app.res.DimenRes
import app.res.StringRes
import app.time.TimeFormatter
import app.time.TimeProvider2
import app.time.isToday
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.viewmodel.DeviceItemViewModel
import com.norrovex.quasar.api.model.stats.DeviceStat

class DeviceStatMapper(
    private val deviceOrbMapper: DeviceStatusMapper,
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider2
) : ItemFinder by resourceProvider {

    /**
     * formattedString returns a function, which is called with one argument to fill in the format.
     */
    private val statusFormatter = resourceProvider.formattedString(StringRes.status_format)
    private val statusFormatterWithSuffix = resourceProvider.formattedString(StringRes.status_format_with_suffix)
    private val statusLabel by getItemAt(StringRes.status_label)
    private val noDataText by getItemAt(StringRes.no_data_text)
    private val lastSeenText by getItemAt(StringRes.last_seen_text)
    private val connectionIcon by resourceProvider.tintedDrawableFlow(
        CardConstants.connection_icon, DimenRes.icon_tint
    )
    private val offlineIcon by resourceProvider.drawable(CardConstants.offline_icon)
    private val onlineIcon by resourceProvider.drawable(CardConstants.online_icon)

    /**
     * Gives the text for an online device: the connection type's own string, wrapped in the status
     * format only when the stat reports an access point.
     */
    private fun ConnectionType.getStatusText(deviceStat: DeviceStat): String {
        val baseText = getItemAt(stringResId).value
        return if (deviceStat.accessPoint != null) {
            statusFormatter(baseText)
        } else {
            baseText
        }
    }

    suspend fun buildDeviceStat(device: DeviceWrapper): DeviceItemViewModel {
        val deviceStat = device.deviceStat
        // The device counts as offline when there is no stat, or when isOnline is null or false.
        val isOffline = deviceStat?.isOnline != true
        val connectionType = deviceStat?.toDeviceStats()

        // After the first branch, deviceStat is smart-cast to non-null. Example: an offline device
        // whose lastTime is before today gets the suffixed format filled with the compact date and
        // time. An online device with no mapped connection type falls through to lastSeenText.
        val statusText = when {
            deviceStat == null -> noDataText
            isOffline && timeProvider.isToday(deviceStat.lastTime) -> statusLabel
            isOffline -> statusFormatterWithSuffix(
                timeFormatter.formatDateTimeCompact(deviceStat.lastTime)
            )

            connectionType != null -> connectionType.getStatusText(deviceStat)
            else -> lastSeenText
        }

        val connectionIcon = when {
            isOffline -> null
            // The this. prefix is needed because the local val shadows the property of the same
            // name.
            connectionType == ConnectionType.WIRED -> this.connectionIcon
            connectionType == ConnectionType.WIRELESS_2_4 || connectionType == ConnectionType.WIRELESS_5 -> {
                // The wireless icon is built on each call from the stat's intEnum icon, falling
                // back to the generic wireless icon, and its current value is read at once.
                resourceProvider.tintedDrawableFlow(
                    deviceStat?.intEnum?.iconResId ?: CardConstants.wireless_icon, DimenRes.icon_tint
                ).value
            }

            else -> null
        }

        return DeviceItemViewModel(
            cloudEntityId = device.device.cloudId,
            mac = device.device.mac,
            name = device.device.model,
            deviceStatusText = statusText,
            deviceOrb = deviceOrbMapper.mapDeviceStatus(device),
            wifiIcon = if (isOffline) offlineIcon else onlineIcon,
            connectionIcon = connectionIcon,
            isOnline = !isOffline
        )
    }
}
