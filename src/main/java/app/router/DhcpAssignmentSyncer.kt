/*
 * Gives the CPE's MAC a free address, merges it into the existing MAC-to-IP static assignments,
 * saves the whole list to the usersite and returns the merged map. The product line decides which
 * pool finder supplies the address.
 */
package app.router

import app.device2.ProductLine
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

class DhcpAssignmentSyncer(
    private val getUnitType: AccountRegionProvider,
    private val getNextAvailableOutsideAddressInDhcpPool: DhcpFreeAddressFinder,
    private val getNextAvailableIpAddressInDhcpPool: NextFreeIpResolver,
    private val setDhcpStaticAssignments: UsersiteDhcpSync
) {
    /**
     * existingStaticAssignments is keyed by MAC with IP values, matching how each pair is turned
     * into an assignment below.
     */
    suspend fun syncStaticAssignments(
        existingStaticAssignments: Map<String, String>,
        cpeMAC: String,
        subnet: String
    ): Map<String, String> {

        val nextFreeIp =
            when (getUnitType.getAccountRegion()) {
                // Arrowhead units take an address outside the DHCP pool.
                ProductLine.ARROWHEAD -> getNextAvailableOutsideAddressInDhcpPool.nextAvailableIp(subnet)
                else -> getNextAvailableIpAddressInDhcpPool.nextAvailableIp(subnet)
            }
        // We need to add in the CPE's existance.
        val updateAssignments = existingStaticAssignments + (cpeMAC to nextFreeIp)
        // The merge above replaces any entry already keyed by cpeMAC, so there is one assignment
        // per MAC. For example, {A→.10, CPE→.20} with a free .30 becomes {A→.10, CPE→.30}.
        val newStaticAssignments = updateAssignments.map { (mac, ip) ->
            RouterSettings.DhcpStaticAssignment(
                macAddress = mac,
                ipAddress = ip
            )
        }
        // Save those values to the usersite.
        setDhcpStaticAssignments.applyDhcp(newStaticAssignments)
        // Returns the merged map rather than the saved list, so callers see the CPE's new address
        // keyed by its MAC.
        return updateAssignments
    }
}
