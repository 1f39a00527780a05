package app.appointmentstate

import app.intent2.Display
import app.model3.DeviceDetailsModel

/**
 * Every view state exposes devices, so the list stays visible while loading.
 */
sealed class DevicesView : Display {
    abstract val devices: List<DeviceDetailsModel>

    data class Loading(override val devices: List<DeviceDetailsModel>) :
        DevicesView()

    /**
     * errorMessage defaults to null; a non-null value shows an error over the list.
     */
    data class DisplayingDevices(
        override val devices: List<DeviceDetailsModel>,
        val errorMessage: String? = null,
    ) : DevicesView()
}
