/*
 * A data class, so equality covers all four fields. mac and name are plain getters over macAddress
 * and displayName, and each is null exactly when its stored field is null.
 */
package app.viewmodel

import app.model3.DeviceOrb

/**
 * A device row of the port-forwarding device list: the device's MAC address (null when none is
 * known), its IP address, the name shown for it (the resolved model, else the address) and its
 * orb. The address is the item identity. The list rows and the list presenter read the MAC address
 * and the name as [mac] and [name].
 */
data class PortForwardingDeviceViewModel(
    val macAddress: String?,
    val ipAddress: String,
    val displayName: String?,
    val orb: DeviceOrb,
) : BaseViewModel(ipAddress) {
    val mac: String? get() = macAddress

    val name: String? get() = displayName
}
