/*
 * The selection travels as a list of MAC address strings; finishWithSelection ends the picker.
 */
package app.intent

/**
 * Navigator of the screen-time device picker: hands the chosen MACs back to the rule being edited,
 * or opens the add-device help.
 */
interface ScreentimeDeviceNavigator : NavigationHandler {
    fun finishWithSelection(macs: List<String>)
    fun openAddDevice()
}
