package app.ui.mapper

import app.connection.ConnectionType
import app.device.resolveModel
import bg.toDeviceStats
import app.device.toIntEnum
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

    private val statusFormatter = StringRes.status_format.getLazyStringProvider()
    private val statusFormatterWithSuffix = StringRes.status_format_with_suffix.getLazyStringProvider()
    private val statusLabel by StringRes.status_label.getItemAt()
    private val noDataText by StringRes.no_data_text.getItemAt()
    private val lastSeenText by StringRes.last_seen_text.getItemAt()
    private val connectionIcon by CardConstants.connection_icon.getIconProvider(
        DimenRes.icon_tint
    )
    private val offlineIcon by CardConstants.offline_icon.getDrawableProvider()
    private val onlineIcon by CardConstants.online_icon.getDrawableProvider()

    /**
     * Extended stats wrap the connection name in the status format string; others show the plain
     * name.
     */
    private fun ConnectionType.getStatusText(deviceStat: DeviceStat): String {
        val baseText = stringResId.getItemAt().value
        return if (deviceStat.isExtended) {
            statusFormatter(baseText)
        } else {
            baseText
        }
    }

    suspend fun buildDeviceStat(device: DeviceWrapper): DeviceItemViewModel {
        val deviceStat = device.deviceStat
        // A missing stat counts as offline, as does any value of isConnected that is not true.
        val isOffline = deviceStat?.isConnected != true
        val connectionType = deviceStat?.toDeviceStats()

        // Order matters: no data first, then offline today, then offline with a formatted
        // last-seen time, and only then online text.
        val statusText = when {
            deviceStat == null -> noDataText
            isOffline && timeProvider.isToday(deviceStat.lastSeen) -> statusLabel
            isOffline -> statusFormatterWithSuffix(
                timeFormatter.formatLastSeen(deviceStat.lastSeen)
            )

            connectionType != null -> connectionType.getStatusText(deviceStat)
            else -> lastSeenText
        }

        val connectionIcon = when {
            // Offline devices never get a connection icon, whatever their connection type.
            isOffline -> null
            connectionType == ConnectionType.WIRED -> this.connectionIcon
            // Both wireless bands use the icon for the stat's level, falling back to the generic
            // wireless icon when no level maps.
            connectionType == ConnectionType.WIRELESS_2_4 || connectionType == ConnectionType.WIRELESS_5 -> {
                (deviceStat?.toIntEnum()?.iconResId ?: CardConstants.wireless_icon)
                    .getIconProvider(DimenRes.icon_tint).value
            }

            else -> null
        }

        return DeviceItemViewModel(
            cloudEntityId = device.device.cloudEntityId,
            mac = device.device.mac,
            name = device.device.resolveModel(),
            deviceStatusText = statusText,
            deviceOrb = deviceOrbMapper.mapDeviceStatus(device),
            wifiIcon = if (isOffline) onlineIcon else offlineIcon,
            connectionIcon = connectionIcon,
            isOnline = !isOffline
        )
    }
}
