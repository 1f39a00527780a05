/*
 * Maps each non-null router settings emission to a DHCP constraint built from its DHCP config: the
 * router IP and pool bounds go through the validator, and the netmask is copied unchanged.
 */
package app.router

import app.network.model.DhcpConstraint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpDetailsFlowProvider(private val getRouterSettings: SupportedUnitRouterSettingsLoader, private val validateIpv4Address: IpSettingsValidator) {
  fun createDhcpDetailsFlow(): Flow<DhcpConstraint> {
    return getRouterSettings.observeSettingsWithFallback.filterNotNull()
      .map { settings ->
        val routerDhcpConfig = checkNotNull(settings.dhcpConfig) { "RouterSettings does not have DhcpConfig." }
        // Reaching this point means dhcpConfig was non-null; otherwise checkNotNull threw
        // IllegalStateException and the flow failed.
        val dhcpDetails = DhcpConstraint(
          routerIp = validateIpv4Address.validateIpv4Address(routerDhcpConfig.routerIp),
          subnetMask = routerDhcpConfig.netmask,
          dhcpPoolStart = validateIpv4Address.validateIpv4Address(routerDhcpConfig.ipPoolStart),
          dhcpPoolEnd = validateIpv4Address.validateIpv4Address(routerDhcpConfig.ipPoolEnd),
          reservations = emptyList()
        )
        // Each static assignment contributes only its validated IP address, in list order, so no
        // assignments yields an empty reservation list.
        dhcpDetails.copy(reservations = routerDhcpConfig.staticAssignments.map { assignment ->
          validateIpv4Address.validateIpv4Address(assignment.ipAddress)
        })
      }
  }
}
