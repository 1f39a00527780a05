/*
 * Holds the two bounds of a DHCP address range and the router IP, all required.
 */
package app.network.model

import app.network.address.IpAddress

data class DhcpIpRangeWrapper
constructor(
  val ipRangeStart: IpAddress,
  val ipRangeEnd: IpAddress,
  val routerIp: IpAddress
)
