/*
 * Builds a live stream of detail snapshots for one device. It merges four observed sources with
 * two values read on demand and packs them into one DeviceDetailsWrapper per emission.
 */
package device

import app.device.DeviceStatFlowProvider
import app.device.DeviceThroughputService
import app.device.RouterDeviceResolver
import app.device.SupportedUnitRestrictions
import app.device2.ProductLine
import app.network.model.DeviceDetailsWrapper
import app.pairing.toUnitType
import app.ui.di.ScreenController
import devicestats.DailyUsageService
import kotlinx.coroutines.flow.combine

abstract class BaseDeviceDetails(
  private val supportedUnitStateProvider: ScreenController,
  private val getDevice: RouterDeviceResolver,
  private val getLastDayDeviceThroughput: DailyUsageService,
  private val getCurrentBitsUsedForDevice: DeviceStatFlowProvider,
  private val getTodaysBytesUsedForDevice: DeviceThroughputService,
  private val getDeviceScreentimeInfo: SupportedUnitRestrictions
) {
  /**
   * combine emits nothing until each of the four flows has emitted once. After that it emits
   * whenever any of them emits, using the latest value of each. The device is editable only when
   * the unit state maps to TOTEM.
   */
  protected fun observeDeviceDetails(deviceId: String, macAddress: String) = combine(
    supportedUnitStateProvider.events,
    getDevice.resolveDevice(deviceId, macAddress),
    getCurrentBitsUsedForDevice.observeDeviceStat(macAddress),
    getDeviceScreentimeInfo.observeSupportedRestrictions(macAddress)
  ) { unitState, deviceWrapper, currentBits, screentime ->
    val isEditable = unitState.toUnitType() == ProductLine.TOTEM

    // These two values are read inside the transform, so they are refreshed on each emission but
    // never trigger one themselves.
    val todaysBytes = getTodaysBytesUsedForDevice.getDeviceThroughput(macAddress)
    val lastDayDeviceThroughput = getLastDayDeviceThroughput.getDailyUsage(macAddress)

    DeviceDetailsWrapper(
      deviceWrapper,
      screentime,
      lastDayDeviceThroughput,
      currentBits,
      todaysBytes,
      isEditable
    )
  }
}
