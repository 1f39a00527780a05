/*
 * Ties a DHCP MAC to an optional device and an optional IP address, so only the MAC is required.
 */
package app.network.model

data class DhcpDeviceWrapper(
  val deviceWrapper: DeviceWrapper? = null,
  val dhcpMac: String,
  val dhcpIpAddress: String? = null
)
