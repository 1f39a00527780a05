/*
 * openDevice carries both ids and the online flag; openAddDevice takes nothing.
 */
package app.navigation

/**
 * Navigation out of the device list: a device's details, or adding a device.
 */
interface DevicesNavigator {
    fun openDevice(cloudId: String, mac: String, online: Boolean)

    fun openAddDevice()
}
