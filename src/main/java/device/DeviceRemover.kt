/*
 * Removes a loaded device and reports progress as StartedRemovingDevice, then either
 * FinishedRemovingDevice or EncounteredError.
 */
package device

import app.appointmentstate.DeviceAction
import app.appointmentstate.DeviceState
import app.appointmentstate.DeviceUpdate
import app.device.DeviceRefresher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceRemover @Inject constructor(
  private val removeDevice: DeviceRefresher,
) {
  fun removeDevice(
    intent: DeviceAction.RemoveDevice,
    state: DeviceUpdate?
  ): Flow<DeviceState> = flow {
    val deviceId = state?.id

    // Without a loaded state this throws IllegalStateException to the collector before anything is
    // emitted.
    if (state == null || deviceId == null) {
      error("Cannot remove device before it was loaded.")
    }

    val macAddress = state.macAddress

    emit(DeviceState.StartedRemovingDevice(deviceId, macAddress))
    // A failing refreshDevice call becomes EncounteredError with the same ids instead of ending
    // the flow exceptionally.
    try {
      removeDevice.refreshDevice(deviceId)
      emit(DeviceState.FinishedRemovingDevice(deviceId, macAddress))
    } catch (error: Exception) {
      emit(DeviceState.EncounteredError(deviceId, macAddress))
    }
  }
}
