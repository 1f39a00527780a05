/*
 * Turns each non-null router settings emission into a DHCP range wrapper. The wrapper holds the
 * pool start, the pool end and the router IP, each passed through the IP validator in that order.
 */
package app.router

import app.network.model.DhcpIpRangeWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpConfigFlowProvider(private val getRouterSettings: SupportedUnitRouterSettingsLoader, private val validateIpv4Address: IpSettingsValidator) {
  fun createDhcpConfigFlow(): Flow<DhcpIpRangeWrapper> {
    return getRouterSettings.observeSettingsWithFallback.filterNotNull()
      .map { settings ->
        val dhcpConfig = checkNotNull(settings.dhcpConfig) { "RouterSettings does not have DhcpConfig." }

        DhcpIpRangeWrapper(
          validateIpv4Address.validateIpv4Address(dhcpConfig.ipPoolStart),
          validateIpv4Address.validateIpv4Address(dhcpConfig.ipPoolEnd),
          validateIpv4Address.validateIpv4Address(dhcpConfig.routerIp)
        )
      }
  }
}
