/*
 * Inserts or replaces one static DHCP reservation on the router as a single read-modify-write.
 * Each call reads the first non-null settings snapshot and re-keys the stored assignments by MAC.
 * It normalizes the new MAC by product line and overwrites or adds that key. It then writes the
 * whole DHCP config back with every other field copied unchanged.
 */
package app.router

import app.device2.ProductLine
import app.network.model.DhcpAssignmentWrapper
import app.normalize.MacAddressFormatter
import app.normalize.MacAddressStripper
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpStaticAssignmentUpserter(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDhcp: DhcpConfigUpdater,
    private val macAddressRemoveDelimitersFormatter: MacAddressStripper,
    private val macAddressAddDelimitersFormatter: MacAddressFormatter,
    private val getUnitType: AccountRegionProvider,
) {
    /**
     * Creates a new DHCP assignment if the MAC is not currently assigned.
     * If the MAC is assigned, updates the existing DHCP configuration.
     */
    suspend fun upsertStaticAssignment(
        macAddress: String,
        ipAddress: String,
        comment: String? = null,
    ) {
        // Suspends until the settings flow yields a non-null value, and uses only that one
        // snapshot for both the read and the write.
        val currSettings = getRouterSettings.observeSettingsWithFallback.filterNotNull().first()

        val dhcpConfig = currSettings.dhcpConfig
            ?: error("Cannot create or update DHCP Assignment. RouterSettings does not support DhcpConfig.")

        // Keys are the MAC strings exactly as the router stores them, so an existing entry is
        // replaced only when the formatted input matches a stored key character for character; if
        // two stored assignments share a MAC, associate keeps the last one.
        val dhcpAssignments: MutableMap<String, DhcpAssignmentWrapper> =
            dhcpConfig.staticAssignments.associate { it.macAddress to DhcpAssignmentWrapper(it.macAddress, it.ipAddress, it.comment) }.toMutableMap()


        // TOMAHAWK accounts get the delimited MAC form and every other region value gets the
        // stripped form; the !! below throws NullPointerException if the chosen formatter returns
        // null.
        val formattedMacKey = if (getUnitType.getAccountRegion() == ProductLine.TOMAHAWK) {
            macAddressAddDelimitersFormatter.format(macAddress)
        } else {
            macAddressRemoveDelimitersFormatter.format(macAddress)
        }!!
        // Insert or update the entry in the map.
        dhcpAssignments[formattedMacKey] = DhcpAssignmentWrapper(formattedMacKey, ipAddress, comment)

        // Writes the DHCP config back with the updated static assignments in one call.
        updateDhcp.updateDhcpConfig(
            routerSettings = currSettings,
            newDhcpHostName = dhcpConfig.hostname,
            newDhcpRouterIp = dhcpConfig.routerIp,
            newDhcpSubnet = dhcpConfig.netmask,
            newDhcpPoolStart = dhcpConfig.ipPoolStart,
            newDhcpPoolEnd = dhcpConfig.ipPoolEnd,
            newDhcpLeaseTime = dhcpConfig.leaseTime,
            newDhcpAssignments = dhcpAssignments.map { RouterSettings.DhcpStaticAssignment(it.key, it.value.ipAddress, it.value.comment) },
        )
    }
}
