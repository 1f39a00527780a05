package app.router

import app.network.model.DhcpConstraint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

/**
 * Builds DHCP details from router settings: gateway, netmask, pool range and static reservations.
 */
class DhcpDetailsFlowProvider(private val getRouterSettings: SupportedUnitRouterSettingsLoader, private val validateIpv4Address: IpSettingsValidator) {
  fun createDhcpDetailsFlow(): Flow<DhcpConstraint> {
    return getRouterSettings.observeSettingsWithFallback()
      .map { settings ->
        val routerDhcpConfig = checkNotNull(settings.dhcpConfig) { "RouterSettings does not have DhcpConfig." }
        // Reservations start empty and are filled by copy below; an empty staticAssignments list
        // leaves them empty.
        val dhcpDetails = DhcpConstraint(
          defaultGateway = validateIpv4Address.validate(routerDhcpConfig.routerIp),
          netmask = routerDhcpConfig.netmask,
          ipRangeStart = validateIpv4Address.validate(routerDhcpConfig.ipPoolStart),
          ipRangeEnd = validateIpv4Address.validate(routerDhcpConfig.ipPoolEnd),
          reservations = emptyList()
        )
        // Each static assignment contributes only its validated IP address, in the original order.
        dhcpDetails.copy(reservations = routerDhcpConfig.staticAssignments.map { assignment ->
          validateIpv4Address.validate(assignment.ipAddress)
        })
      }
  }
}
