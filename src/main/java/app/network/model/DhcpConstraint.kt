/*
 * Groups router IP, subnet mask and DHCP pool bounds, each nullable, with an untyped reservations
 * list.
 */
package app.network.model

import app.network.address.IpAddress

data class DhcpConstraint
constructor(
  val routerIp: IpAddress?,
  val subnetMask: String?,
  val dhcpPoolStart: IpAddress?,
  val dhcpPoolEnd: IpAddress?,
  val reservations: List<Any>
)
