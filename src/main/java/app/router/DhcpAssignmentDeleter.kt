/*
 * Removes one static DHCP assignment. It reads the first non-null router settings, drops the
 * entries matching the given MAC and IP, and writes the DHCP config back with the other DHCP
 * fields unchanged.
 */
package app.router

import app.normalize.MacAddressStripper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tomahawk.router.SupportedUnitRouterSettingsLoader

internal class DhcpAssignmentDeleter(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDhcp: DhcpConfigUpdater,
    private val macAddressFormatter: MacAddressStripper,
) {
    suspend fun deleteDhcpAssignment(macAddress: String, ipAddress: String) {
        // The given MAC and each stored MAC pass through the same formatter, so any difference the
        // formatter strips cannot prevent a match; the assertion throws if formatting yields null.
        val sanitizedMacAddress = macAddressFormatter.format(macAddress)!!
        val settings = getRouterSettings
            .observeSettingsWithFallback
            .filterNotNull()
            .first()

        val dhcpConfig = checkNotNull(settings.dhcpConfig) {
            "Cannot delete DHCP Assignment. RouterSettings does not have DhcpConfig."
        }

        // An entry is dropped only when both MAC and IP match, and every matching duplicate goes.
        // With no match, the unchanged list is still written back.
        val updatedItems = dhcpConfig
            .staticAssignments
            .filterNot { item ->
                macAddressFormatter.format(item.macAddress) == sanitizedMacAddress &&
                    item.ipAddress == ipAddress
            }

        updateDhcp.updateDhcpConfig(
            routerSettings = settings,
            newDhcpHostName = dhcpConfig.hostname,
            newDhcpRouterIp = dhcpConfig.routerIp,
            newDhcpSubnet = dhcpConfig.netmask,
            newDhcpPoolStart = dhcpConfig.ipPoolStart,
            newDhcpPoolEnd = dhcpConfig.ipPoolEnd,
            newDhcpLeaseTime = dhcpConfig.leaseTime,
            newDhcpAssignments = updatedItems,
        )
    }
}
