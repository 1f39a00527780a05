/*
 * Display states for a device list; both cases hold the list, and DisplayingDevices adds an error
 * message that defaults to null.
 */
package app.appointmentstate

import app.intent2.Display
import app.viewmodel.DeviceItemViewModel

sealed class DevicesView : Display {
    abstract val devices: List<DeviceItemViewModel>

    data class Loading(override val devices: List<DeviceItemViewModel>) :
        DevicesView()

    data class DisplayingDevices(
        override val devices: List<DeviceItemViewModel>,
        val errorMessage: String? = null,
    ) : DevicesView()
}
