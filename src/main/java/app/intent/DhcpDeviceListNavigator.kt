/*
 * openEditor takes no argument, so the picked device has to be stored before it is called.
 */
package app.intent

/**
 * Navigator of the DHCP device list: a picked device opens the reservation form, which reads the
 * device from the activity's value holder.
 */
interface DhcpDeviceListNavigator : NavigationHandler {
    fun openEditor()
}
