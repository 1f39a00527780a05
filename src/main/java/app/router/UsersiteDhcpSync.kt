/*
 * Replaces the router's DHCP static assignments while keeping every other DHCP field as the
 * usersite currently holds it. It takes one snapshot from the sync flow and passes the existing
 * DHCP values plus the new assignment list to the updater.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import app.router.DhcpConfigUpdater as UpdateDhcp
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.first
import tomahawk.router.UsersiteSyncController

class UsersiteDhcpSync(
    private val getUsersite: UsersiteSyncController,
    private val updateDhcp: UpdateDhcp,
) {
    suspend fun applyDhcp(configuredDevices: List<RouterSettings.DhcpStaticAssignment>) {
        // first() suspends until the flow emits. The cast throws ClassCastException if the value
        // is not a StarryUsersite.
        val usersite = getUsersite
            .observeSync()
            .first() as StarryUsersite

        updateDhcp.updateDhcpConfig(
            routerSettings = usersite,
            newDhcpHostName = usersite.dhcpConfig.hostname,
            newDhcpRouterIp = usersite.dhcpConfig.routerIp,
            newDhcpSubnet = usersite.dhcpConfig.netmask,
            newDhcpPoolStart = usersite.dhcpConfig.ipPoolStart,
            newDhcpPoolEnd = usersite.dhcpConfig.ipPoolEnd,
            newDhcpLeaseTime = usersite.dhcpConfig.leaseTime,
            newDhcpAssignments = configuredDevices,
        )
    }
}
