/*
 * Pairs an untyped device list with an untyped map of static DHCP assignments.
 */
package app.network.model

data class PortForwardingDeviceListWrapper
constructor(
  val devices: List<Any>,
  val dhcpStaticAssignmentMap: Map<Any, Any>
)
