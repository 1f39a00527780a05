/*
 * Results that follow one device, keyed by id and MAC address, through loading its details,
 * toggling pause, removal and errors.
 */
package app.appointmentstate

import app.intent2.Result
import app.network.model.DeviceDetailsWrapper

sealed class DeviceState : Result {
    data class StartedLoading(val id: String, val macAddress: String) : DeviceState()

    data class Loaded(
        val id: String,
        val macAddress: String,
        val deviceDetails: DeviceDetailsWrapper
    ) : DeviceState()

    /**
     * pausing records which way the toggle goes, true when pausing.
     */
    data class StartedTogglingPause(val id: String, val macAddress: String, val pausing: Boolean) :
        DeviceState()

    data class StartedRemovingDevice(val id: String, val macAddress: String) : DeviceState()

    data class FinishedRemovingDevice(val id: String, val macAddress: String) : DeviceState()

    /**
     * Details and message default to null, so an error can be built from the id and MAC address
     * alone.
     */
    data class EncounteredError(
        val id: String,
        val macAddress: String,
        val deviceDetails: DeviceDetailsWrapper? = null,
        val message: String? = null
    ) : DeviceState()
}
