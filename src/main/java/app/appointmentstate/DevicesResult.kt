/*
 * Device list results; every case carries the current list, and the error case adds a nullable
 * message.
 */
package app.appointmentstate

import app.intent2.Result
import app.viewmodel.DeviceItemViewModel

sealed class DevicesResult : Result {
    data class StartedLoading(val devices: List<DeviceItemViewModel>) : DevicesResult()
    data class Loaded(val devices: List<DeviceItemViewModel>) : DevicesResult()
    data class EncounteredError(val devices: List<DeviceItemViewModel>, val message: String?) :
        DevicesResult()
}
