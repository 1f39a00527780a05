package app.intent

/**
 * Navigator of the device set-up screen: asks the user to confirm a set-up step, opens a device's
 * port rule by its IP address and opens the add-device screen.
 */
interface DeviceSetupNavigator : NavigationHandler {
    /** Shows the set-up dialog; [createFunction] runs only when the user confirms. */
    fun showCreateDialog(createFunction: () -> Unit)

    fun openDeviceDetail(ipAddress: String)

    fun openAddDevice()
}
