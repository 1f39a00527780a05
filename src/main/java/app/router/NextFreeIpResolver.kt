/*
 * Resolves an address inside the DHCP pool. It takes the first non-null router settings, expands
 * the range from pool start to pool end and drops statically assigned addresses. The router's own
 * IP is not removed here, so it can be returned if it lies in the pool.
 */
package app.router

import app.network.address.IpAddress
import app.network.address.IpAddressFactory
import app.network.address.IpAddressParser
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tomahawk.router.SupportedUnitRouterSettingsLoader

class NextFreeIpResolver(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {
    private fun getDhcpPoolAddresses(config: RouterSettings.DhcpConfig): Set<IpAddress> {
        val poolRange = getPoolRange(config)
        val reservedAddresses = config.staticAssignments.map { IpAddressParser.parse(it.ipAddress) }
        // subtract keeps the pool's ascending order, so first() later yields the lowest free
        // address.
        return poolRange.subtract(reservedAddresses.toSet())
    }

    private fun getPoolRange(config: RouterSettings.DhcpConfig): List<IpAddress> =
        (IpAddressParser.parse(config.ipPoolStart).toInt()..IpAddressParser.parse(config.ipPoolEnd).toInt())
            .map { IpAddressFactory.fromInt(it) }

    /**
     * Returns [ipAddress] if it is a free address within the DHCP Pool (not statically assigned).
     * Otherwise returns the first free IP address in the DHCP Pool range.
     */
    suspend fun nextAvailableIp(ipAddress: String): String {
        val routerSettings = getRouterSettings.observeSettingsWithFallback.filterNotNull().first()
        val dhcpConfig = routerSettings.dhcpConfig ?: error("Cannot get next available IP address in DHCP Pool. RouterSettings does not contain DhcpConfig.")
        val dhcpPoolAddresses = getDhcpPoolAddresses(dhcpConfig)

        // A pool that is empty, or fully covered by static assignments, makes first() throw
        // NoSuchElementException.
        return if (dhcpPoolAddresses.contains(IpAddressParser.parse(ipAddress))) ipAddress else dhcpPoolAddresses.first().hostAddress!!
    }
}
