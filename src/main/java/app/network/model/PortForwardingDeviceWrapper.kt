/*
 * Holds one device's IP address, with an optional MAC address and DeviceWrapper.
 */
package app.network.model

data class PortForwardingDeviceWrapper(
    val ipAddress: String,
    val macAddress: String?,
    val deviceWrapper: DeviceWrapper?,
)
