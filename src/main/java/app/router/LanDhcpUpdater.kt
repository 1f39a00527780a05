/*
 * Rewrites the router's LAN address, subnet and DHCP pool while keeping the current host name,
 * lease time and static assignments. The settings source depends on the product line. TOMAHAWK
 * reads the local router settings, and any other value, including null, takes the first non-null
 * settings from the supported-unit loader.
 */
package app.router

import app.device2.ProductLine
import app.network.address.IpAddress
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tomahawk.router.LocalTomahawkRouterSettingsLoader
import tomahawk.router.SupportedUnitRouterSettingsLoader

class LanDhcpUpdater(
    private val getLocalTomahawkRouterSettings: LocalTomahawkRouterSettingsLoader,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDhcp: DhcpConfigUpdater,
) {
    suspend fun updateLanAndDhcp(
        productLine: ProductLine?,
        routerIpAddress: IpAddress,
        subnet: String,
        dhcpPoolStart: IpAddress,
        dhcpPoolEnd: IpAddress,
    ) {
        val currSettings = when (productLine) {
            ProductLine.TOMAHAWK -> getLocalTomahawkRouterSettings.observeSettings().first()
            else -> getRouterSettings.observeSettingsWithFallback.filterNotNull().first()
        }

        // Throws IllegalStateException before any write when the settings carry no DHCP config.
        val dhcpConfig = currSettings.dhcpConfig
            ?: error("Cannot update LAN and DHCP. RouterSettings does not contain DhcpConfig.")


        // Updates the DHCP Config and relevant LAN settings in one call.
        updateDhcp.updateDhcpConfig(
            routerSettings = currSettings,
            newDhcpHostName = dhcpConfig.hostname,
            newDhcpRouterIp = routerIpAddress.asString(),
            newDhcpSubnet = subnet,
            newDhcpPoolStart = dhcpPoolStart.asString(),
            newDhcpPoolEnd = dhcpPoolEnd.asString(),
            newDhcpLeaseTime = dhcpConfig.leaseTime,
            newDhcpAssignments = dhcpConfig.staticAssignments,
        )

    }
}
