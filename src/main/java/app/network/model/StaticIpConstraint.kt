/*
 * Holds four IpAddress values: router address, subnet mask and DHCP pool bounds.
 */
package app.network.model

import app.network.address.IpAddress

data class StaticIpConstraint(
    val routerIpAddress: IpAddress,
    val subnetMask: IpAddress,
    val dhcpPoolStart: IpAddress,
    val dhcpPoolEnd: IpAddress
)
