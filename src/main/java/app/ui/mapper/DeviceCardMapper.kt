package app.ui.mapper

import app.model3.DeviceDetailsAppBarViewModel
import app.model3.DeviceDetailsModel
import app.network.model.DeviceDetailsWrapper
import app.normalize.MacAddressFormatter
import app.res.CardConstants
import app.res.DimenRes
import app.res.StringRes
import app.time.TimeFormatter
import app.time.TimeProvider2
import app.time.isToday
import bg.intEnum
import bg.model
import app.ui.di.ItemFinder
import app.ui.di.Readiness
import app.ui.di.ResourceProvider
import bg.toDeviceStats
import app.connection.ConnectionType

/**
 * Maps [DeviceDetailsWrapper] into the [DeviceDetailsModel] shown on the device details screen,
 * applying the formatting and styling for each part.
 *
 * @param resourceProvider Provides string resources
 * @param deviceOrbMapper Maps the device to its orb
 * @param currentUsageMapper Formats current network usage values
 * @param totalUsageMapper Formats total data usage
 * @param chartDataMapper Builds throughput chart data
 * @param deviceOnlineProvider Fallback online state when no stats are available
 * @param timeProvider Provides current time for status calculation
 * @param timeFormatter Formats timestamps for display
 * @param macFormatter Formats MAC addresses for display
 */
class DeviceCardMapper(
    private val resourceProvider: ResourceProvider,
    private val deviceOrbMapper: DeviceStatusMapper,
    private val currentUsageMapper: ChartLabelProvider,
    private val totalUsageMapper: StorageSizeMapper,
    private val chartDataMapper: ChartDataProvider,
    private val deviceOnlineProvider: Readiness,
    private val timeProvider: TimeProvider2,
    private val timeFormatter: TimeFormatter,
    private val macFormatter: MacAddressFormatter,
): ItemFinder by resourceProvider {

  // Lazily resolved strings
  private val defaultLabel by getItemAt(StringRes.defaultLabel)
  private val blockedLabel by getItemAt(StringRes.blockedLabel)
  private val noDataLabel by getItemAt(StringRes.noDataLabel)
  private val unavailableLabel by getItemAt(StringRes.unavailableLabel)
  private val defaultNetworkLabel by getItemAt(StringRes.defaultNetworkLabel)

  private val activeStatusLabel by getItemAt(StringRes.activeStatusLabel)
  private val inactiveStatusLabel by getItemAt(StringRes.inactiveStatusLabel)

  private val offlineLabel by getItemAt(StringRes.offlineLabel)
  private val recentlyOnlineLabel by getItemAt(StringRes.recentlyOnlineLabel)
  /**
   * Kept as a template rather than a resolved string, because it is invoked with the formatted
   * last-seen time when the status label is built.
   */
  private val lastSeenTemplate = resourceProvider.formattedString(StringRes.lastSeenTemplate)

  private val offlineStatusLabel by getItemAt(StringRes.offlineStatusLabel)
  private val onlineStatusLabel by getItemAt(StringRes.onlineStatusLabel)

  private val wiredLabel by getItemAt(StringRes.wiredLabel)

  private val wireless24DetailLabel by getItemAt(StringRes.wireless24DetailLabel)
  private val wireless5DetailLabel by getItemAt(StringRes.wireless5DetailLabel)

  private val wireless24Label by getItemAt(StringRes.wireless24Label)
  private val wireless5Label by getItemAt(StringRes.wireless5Label)
  private val wirelessDetailLabel by getItemAt(StringRes.wirelessDetailLabel)

  /**
   * Used as the pause button background while the device is paused.
   */
  private val refreshInterval = DimenRes.pausedBackground

  @JvmName("resolveRecentlyOnlineLabel") private fun getRecentlyOnlineLabel(): String = recentlyOnlineLabel
  /**
   * A null or unlisted type maps to the default label rather than failing.
   */
  private fun getWirelessLabel(type: ConnectionType?): String {
    return when (type) {
      ConnectionType.WIRED -> wiredLabel
      ConnectionType.WIRELESS_2_4 -> wireless24Label
      ConnectionType.WIRELESS_5 -> wireless5Label
      else -> defaultLabel
    }
  }

  private fun getWirelessDetailLabel(type: ConnectionType?): String {
    return when (type) {
      ConnectionType.WIRED -> wiredLabel
      ConnectionType.WIRELESS_2_4 -> wireless24DetailLabel
      ConnectionType.WIRELESS_5 -> wireless5DetailLabel
      else -> defaultLabel
    }
  }

  @JvmName("resolveUnavailableLabel") private fun getUnavailableLabel(): String = unavailableLabel
  @JvmName("resolveBlockedLabel") private fun getBlockedLabel(): String = blockedLabel
  @JvmName("resolveDefaultLabel") private fun getDefaultLabel(): String = defaultLabel
  @JvmName("resolveInactiveStatusLabel") private fun getInactiveStatusLabel(): String = inactiveStatusLabel
  @JvmName("resolveActiveStatusLabel") private fun getActiveStatusLabel(): String = activeStatusLabel
  @JvmName("resolveOnlineStatusLabel") private fun getOnlineStatusLabel(): String = onlineStatusLabel
  @JvmName("resolveOfflineStatusLabel") private fun getOfflineStatusLabel(): String = offlineStatusLabel
  @JvmName("resolveOfflineLabel") private fun getOfflineLabel(): String = offlineLabel
  @JvmName("resolveNoDataLabel") private fun getNoDataLabel(): String = noDataLabel

  /**
   * Yields null for wired, unknown or null types, so connectionUnits is only set for the two
   * wireless bands.
   */
  private fun getWirelessDetailLabelOrNull(type: ConnectionType?): String? {
    return when (type) {
      ConnectionType.WIRELESS_2_4, ConnectionType.WIRELESS_5 -> wirelessDetailLabel
      else -> null
    }
  }

  @JvmName("resolveDefaultNetworkLabel") private fun getDefaultNetworkLabel(): String {
    return defaultNetworkLabel
  }

  /**
   * Constructs complete device details state from wrapper data.
   *
   * Aggregates data from device, stats, screentime, usage, and throughput sources
   * into a single state model.
   *
   * @param deviceDetails Wrapper containing all device information
   * @return State model with formatted data and UI properties
   */
  suspend fun buildDeviceState(
    deviceDetails: DeviceDetailsWrapper,
  ): DeviceDetailsModel {
    val deviceWrapper = deviceDetails.deviceWrapper
    val device = deviceWrapper.device
    // Nullable. When absent, the offline state falls back to deviceOnlineProvider and the status
    // label becomes the no data label.
    val stats = deviceWrapper.deviceStat
    val screentime = deviceDetails.screentimeInfo

    // Offline state comes from stats if available, otherwise from the online provider
    val isOffline = stats?.isOnline?.not() ?: !deviceOnlineProvider.isReady()

    // Status text: paused, no data, seen today, last seen time, or online
    val connectionLabel = when {
      // Branch order matters: a paused device shows the blocked label even without stats, and the
      // null check must come before the offline branches so that stats.lastTime can be read there.
      device.paused -> getBlockedLabel()
      stats == null -> getNoDataLabel()
      // This must precede the generic offline branch, otherwise a device last seen today would
      // show a time instead of the recently online label.
      isOffline && timeProvider.isToday(stats.lastTime) -> getRecentlyOnlineLabel()
      isOffline -> lastSeenTemplate.invoke(timeFormatter.formatDateTimeCompact(stats.lastTime))
      else -> getOnlineStatusLabel()
    }

    // Select appropriate icon based on connection type
    val connectionType = stats?.toDeviceStats()
    // connectionType is null when stats are missing, so the icon id falls to 0.
    val resId = when (connectionType) {
      ConnectionType.WIRED -> CardConstants.wiredIcon
      // If the stats have no enum resource, wireless connections fall back to the generic wireless
      // icon.
      ConnectionType.WIRELESS_2_4, ConnectionType.WIRELESS_5 ->
        stats?.intEnum?.resId ?: CardConstants.wirelessIcon
      else -> 0
    }

    // Determine UI colors based on offline state
    val bgColor = if (isOffline) DimenRes.offlineBackground else DimenRes.onlineBackground

    // Build status labels
    val stateString = if (isOffline) getOfflineStatusLabel() else getOnlineStatusLabel()
    val connectionIconR = getWirelessDetailLabel(connectionType)
    val connectionUnitsLabel = getWirelessDetailLabelOrNull(connectionType)
    val connectionExtended = if (isOffline) getOfflineLabel() else getWirelessLabel(connectionType)

    // Map device status to orb representation
    val baseOrb = deviceOrbMapper.mapDeviceStatus(deviceWrapper)
    // The copy keeps the mapped orb and overrides only its resource and tint, according to the
    // offline state.
    val orbConfig = baseOrb.copy(
      orbResId = if (isOffline) CardConstants.offlineOrb else CardConstants.onlineOrb,
      categoryTintColor = if (isOffline) DimenRes.offlineTint else DimenRes.onlineTint,
    )

    // The remove action is visible only while offline. The pause background differs from the
    // shared background only while the device is paused.
    val appBarModel = DeviceDetailsAppBarViewModel(
      orb = orbConfig,
      nameText = device.model,
      statusText = connectionLabel,
      pauseText = if (device.paused) getActiveStatusLabel() else getInactiveStatusLabel(),
      statusIconResId = resId,
      isPauseButtonVisible = screentime?.isRestrictionSupported ?: false,
      isEditButtonVisible = deviceDetails.isEditable,
      isRemoveActionVisible = isOffline,
      backgroundColorResId = bgColor,
      pauseBackgroundColorResId = if (device.paused) refreshInterval else bgColor,
      editBackgroundColorResId = bgColor,
    )

    // Format usage data for display
    val currentUsageInfo = currentUsageMapper.formatValue(deviceDetails.currentUsage)
    val totalUsage = totalUsageMapper.formatStorageSize(deviceDetails.todaysUsage)

    // Generate chart data from throughput points
    val chartData = deviceDetails.lastDayDeviceThroughput?.let {
      // The chart data stays null when there are no throughput points for the last day.
      chartDataMapper.buildChart(it)
    }

    // The raw MAC is kept alongside this display form, which is used only for formattedMac.
    val content = macFormatter.format(device.mac) ?: device.mac
    // graphDescription is set only for non-wireless connections, and the stats' wireless flag
    // takes precedence over the device's when stats exist. A missing host name, manufacturer or IP
    // address shows the default label.
    return DeviceDetailsModel(
      cloudId = device.cloudId,
      mac = device.mac,
      formattedMac = content,
      paused = device.paused,
      wireless = device.wireless,
      appBarViewModel = appBarModel,
      hostName = device.hostname ?: getDefaultLabel(),
      manufacturer = device.manufacturer ?: getDefaultLabel(),
      ipAddress = device.ipAddress ?: getDefaultLabel(),
      chart = DeviceDetailsModel.Chart(
        data = chartData,
        graphDescription = getDefaultNetworkLabel().takeUnless { stats?.isWireless ?: device.wireless },
        units = getUnavailableLabel(),
      ),
      status = DeviceDetailsModel.Status(
        onlineState = stateString,
        connection = connectionIconR,
        connectionUnits = connectionUnitsLabel,
        connectionExtended = connectionExtended,
        currentUsage = currentUsageInfo.usage,
        currentUsageUnits = currentUsageInfo.units,
        totalUsage = totalUsage.usage,
        totalUsageUnits = totalUsage.units,
      ),
      screentime = screentime?.let {
        // With zero rules the cell still shows "0" but is not clickable.
        DeviceDetailsModel.Screentime(
          rulesAssignedText = it.restrictionCount.toString(),
          isCellClickable = it.restrictionCount > 0,
        )
      },
    )
  }
}
