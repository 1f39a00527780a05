/*
 * Turns the device-detail stream into screen states: StartedLoading first, then Loaded for each
 * snapshot, or EncounteredError if the stream fails.
 */
package device

import app.appointmentstate.DeviceAction
import app.appointmentstate.DeviceState
import app.appointmentstate.DeviceUpdate
import app.device.DeviceStatFlowProvider
import app.device.DeviceThroughputService
import app.device.RouterDeviceResolver
import app.device.SupportedUnitRestrictions
import app.network.model.DeviceDetailsWrapper
import app.ui.di.ScreenController
import devicestats.DailyUsageService
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DeviceDetails @Inject constructor(
  supportedUnitStateProvider: ScreenController,
  getDevice: RouterDeviceResolver,
  getLastDayDeviceThroughput: DailyUsageService,
  getCurrentBitsUsedForDevice: DeviceStatFlowProvider,
  getTodaysBytesUsedForDevice: DeviceThroughputService,
  getDeviceScreentimeInfo: SupportedUnitRestrictions,
): BaseDeviceDetails(
  supportedUnitStateProvider,
  getDevice,
  getLastDayDeviceThroughput,
  getCurrentBitsUsedForDevice,
  getTodaysBytesUsedForDevice,
  getDeviceScreentimeInfo,
) {
  /**
   * onStart emits before the upstream is collected, so StartedLoading always comes first. catch
   * sees only upstream failures; it emits EncounteredError once, and the flow then completes with
   * no further updates.
   */
  fun observe(
    intent: DeviceAction.Load,
    state: DeviceUpdate?
  ) =
    observeDeviceDetails(intent.id, intent.macAddress)
      .map<DeviceDetailsWrapper, DeviceState> {
        // The explicit map type arguments widen elements to DeviceState, so onStart and catch can
        // emit the other subtypes.
        DeviceState.Loaded(
          intent.id,
          intent.macAddress,
          it
        )
      }
      .onStart { emit(DeviceState.StartedLoading(intent.id, intent.macAddress)) }
      .catch { error -> emit(DeviceState.EncounteredError(intent.id, intent.macAddress)) }

}
