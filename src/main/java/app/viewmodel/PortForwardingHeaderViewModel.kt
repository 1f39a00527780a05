package app.viewmodel

import app.model3.DeviceOrb

/**
 * The device row that heads its port forwarding rules: the device's name (null when no device is
 * known for the address), the rules' local IP address and the device's orb. The address is the
 * item identity.
 */
data class PortForwardingHeaderViewModel(
    val name: String?,
    val ipAddress: String,
    val orb: DeviceOrb,
) : BaseViewModel(ipAddress)
