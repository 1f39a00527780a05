/*
 * Toggles the paused state of an already loaded device and streams the resulting screen states. It
 * reads the current paused flag from the last DeviceUpdate, emits StartedTogglingPause, and sends
 * the pause or resume request. It then follows the inherited device-details flow, wrapping each
 * result as Loaded, and any failure becomes a single EncounteredError state.
 */
package device

import app.appointmentstate.DeviceAction
import app.appointmentstate.DeviceState
import app.appointmentstate.DeviceUpdate
import app.device.DevicePausedUpdater
import app.device.DeviceStatFlowProvider
import app.device.DeviceThroughputService
import app.device.RouterDeviceResolver
import app.device.SupportedUnitRestrictions
import app.network.model.DeviceDetailsWrapper
import app.ui.di.ScreenController
import devicestats.DailyUsageService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TogglePauseDevice(
    supportedUnitStateProvider: ScreenController,
    getDevice: RouterDeviceResolver,
    getLastDayDeviceThroughput: DailyUsageService,
    getCurrentBitsUsedForDevice: DeviceStatFlowProvider,
    getTodaysBytesUsedForDevice: DeviceThroughputService,
    getDeviceScreentimeInfo: SupportedUnitRestrictions,
    private val pauseDevice: DevicePausedUpdater,

    ) : BaseDeviceDetails(
    supportedUnitStateProvider,
    getDevice,
    getLastDayDeviceThroughput,
    getCurrentBitsUsedForDevice,
    getTodaysBytesUsedForDevice,
    getDeviceScreentimeInfo
) {

    /**
     * Throws IllegalStateException at once, before any flow is built, if deviceUpdate or its id is
     * null.
     */
    fun togglePause(intent: DeviceAction.TogglePause, deviceUpdate: DeviceUpdate?): Flow<DeviceState> {

        deviceUpdate ?: error("Cannot toggle pause on device that was not yet loaded.")

        val ownerId = deviceUpdate.id ?: error("Cannot toggle pause on device that was not yet loaded.")
        val macAddress = deviceUpdate.macAddress

        // Pausing is requested only when the loaded details say the device is not paused yet
        val isPausing: Boolean = when (deviceUpdate) {
            is DeviceUpdate.DisplayingError -> deviceUpdate.details?.paused == false
            is DeviceUpdate.DisplayingInfo -> deviceUpdate.details?.paused == false
            else -> false
        }

        return observeDeviceDetails(ownerId, macAddress = macAddress)
            .map<DeviceDetailsWrapper, DeviceState> { deviceUpdate -> DeviceState.Loaded(ownerId, macAddress, deviceUpdate) }
            .onStart {
                emit(DeviceState.StartedTogglingPause(ownerId, macAddress, isPausing))
                pauseDevice.setDevicePaused(ownerId, isPausing)
            }
            .catch {
                emit(DeviceState.EncounteredError(ownerId, macAddress))
            }
    }
}
