package app.router

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import app.network.model.DeviceWrapper
import kotlinx.coroutines.flow.first
import tomahawk.router.UsersiteSyncController

class UsersiteDhcpSync(
    private val getUsersite: UsersiteSyncController,
    private val updateDhcp: UpdateDhcp,
) {
    suspend fun applyDhcp(configuredDevices: List<DeviceWrapper>) {
        // Takes only the first emitted usersite and stops collecting; the cast throws
        // ClassCastException if that value is not a StarryUsersite.
        val usersite = getUsersite
            .observeSync()
            .first() as StarryUsersite

        // Every DHCP field comes from the same usersite snapshot, so the values passed together
        // stay consistent.
        updateDhcp.updateDhcp(
            usersite = usersite,
            defaultRouterIp = usersite.dhcpConfig.routerIp,
            netmask = usersite.dhcpConfig.netmask,
            ipPoolStart = usersite.dhcpConfig.ipPoolStart,
            ipPoolEnd = usersite.dhcpConfig.ipPoolEnd,
            leaseTime = usersite.dhcpConfig.leaseTime,
            configuredDevices = configuredDevices,
        )
    }
}
