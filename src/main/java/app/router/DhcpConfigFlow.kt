/*
 * Turns the router settings stream into a stream of StaticIpConstraint values. Null settings and
 * settings with no DHCP config are dropped. For each remaining config, the router IP, netmask,
 * pool start and pool end each go through the IP validator on their own, and the four results are
 * packed into one constraint.
 */
package app.router

import app.network.model.StaticIpConstraint
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpConfigFlow(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val validateIpv4Address: IpSettingsValidator,
) {
    /**
     * Emits the validated router IP, subnet mask and DHCP pool bounds taken from the
     * router's [RouterSettings.DhcpConfig]; settings without a DHCP config are skipped.
     */
    fun dhcpConfigFlow(): Flow<StaticIpConstraint> {
        // filterNotNull runs before mapNotNull, so a null settings emission and a settings value
        // whose dhcpConfig is null are both skipped without ending the flow; every other emission
        // yields one constraint.
        return getRouterSettings.observeSettingsWithFallback.filterNotNull()
            .mapNotNull { it.dhcpConfig }
            .map { dhcpConfig ->
                val routerIpAddress = validateIpv4Address.validateIpv4Address(dhcpConfig.routerIp)
                // The netmask goes through the same validateIpv4Address call as the three host
                // addresses.
                val subnet = validateIpv4Address.validateIpv4Address(dhcpConfig.netmask)
                val dhcpPoolStart = validateIpv4Address.validateIpv4Address(dhcpConfig.ipPoolStart)
                val dhcpPoolEnd = validateIpv4Address.validateIpv4Address(dhcpConfig.ipPoolEnd)

                StaticIpConstraint(
                    routerIpAddress = routerIpAddress,
                    subnetMask = subnet,
                    dhcpPoolStart = dhcpPoolStart,
                    dhcpPoolEnd = dhcpPoolEnd,
                )
            }
    }
}
