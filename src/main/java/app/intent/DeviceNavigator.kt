/*
 * Implementers keep two separate dialogs: the generic host dialog (showDialog, onNegativeSelected)
 * and the message dialog of showMessage. Opening needs the device's MAC address, and editing also
 * needs its cloud id.
 */
package app.intent

/**
 * Navigator of the device details screen: opens the device's edit screen and its screen-time
 * rules, and shows the dialogs of pausing and removing the device. Back goes through
 * [NavigationHandler.goBack].
 */
interface DeviceNavigator : NavigationHandler {
    fun openMacAddress(macAddress: String)

    fun openEditDevice(cloudId: String, macAddress: String)

    /** Shows the generic host dialog, e.g. while the device is being removed. */
    fun showDialog()

    /** Shows [message] in the device's message dialog. */
    fun showMessage(message: String)

    fun dismissDeviceDialog()

    /** Closes the generic host dialog. */
    fun onNegativeSelected()
}
