/*
 * Picks an address for a static assignment outside the DHCP pool. It waits for the first non-null
 * router settings and builds the subnet's host addresses from the router IP and netmask. It then
 * removes the pool, the static assignments and the router's own address. The requested address is
 * kept if it is still in what remains; otherwise the lowest remaining address is returned.
 */
package app.router

import app.network.address.IpAddress
import app.network.address.IpAddressFactory
import app.network.address.IpAddressParser
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpFreeAddressFinder(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {
    private fun RouterSettings.DhcpConfig.getHostRange(): List<IpAddress> =
        with(IpAddressParser.parse(routerIp).toInt()) {
            val network = this and IpAddressParser.parse(netmask).toInt()
            val broadcast = network + (IpAddressParser.parse(netmask).toInt().inv())
            ((network + 1)..(broadcast - 1)).map { IpAddressFactory.fromInt(it) }
        }

    private fun RouterSettings.DhcpConfig.getPoolRange(): List<IpAddress> =
        (IpAddressParser.parse(ipPoolStart).toInt()..IpAddressParser.parse(ipPoolEnd).toInt())
            .map { IpAddressFactory.fromInt(it) }

    private fun RouterSettings.DhcpConfig.getAllocatableAddresses(): List<IpAddress> {
        val reservedAddresses = staticAssignments.map { IpAddressParser.parse(it.ipAddress) }
        return ((getHostRange().subtract(getPoolRange().toSet()))
            .subtract(reservedAddresses.toSet()) -
                IpAddressParser.parse(routerIp)).toList()
    }

    /**
     * Returns [ipAddress] if it lies in the router's subnet, outside the DHCP Pool, is not
     * statically assigned and is not the router's own address.
     * Otherwise returns the first address meeting those conditions.
     */
    suspend fun nextAvailableIp(ipAddress: String): String {
        val routerSettings = getRouterSettings.observeSettingsWithFallback.filterNotNull().first()
        val allocatableAddresses = routerSettings.dhcpConfig?.getAllocatableAddresses() ?: emptyList()
        // With no DhcpConfig, or nothing left after the removals, the list is empty and first()
        // throws NoSuchElementException.
        return if (allocatableAddresses.contains(IpAddressParser.parse(ipAddress))) ipAddress else allocatableAddresses.first().hostAddress!!
    }
}
