/*
 * Closed set of device actions: load by id and MAC, remove, toggle pause.
 */
package app.appointmentstate

import app.intent2.Action

sealed class DeviceAction : Action {
    data class Load(val id: String, val macAddress: String) : DeviceAction()
    data object RemoveDevice : DeviceAction()
    data object TogglePause : DeviceAction()
}
