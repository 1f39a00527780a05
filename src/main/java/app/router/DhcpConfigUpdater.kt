/*
 * Rebuilds a router's DHCP settings from separate field values and hands the change to update,
 * along with the caller's settings and a lambda that maps the settings to their new form.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class DhcpConfigUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    /**
     * newDhcpHostName defaults to null and is written as it is, so leaving it out clears the
     * hostname instead of keeping the existing one.
     */
    suspend fun updateDhcpConfig(
        routerSettings: RouterSettings,
        newDhcpHostName: String? = null,
        newDhcpRouterIp: String,
        newDhcpSubnet: String,
        newDhcpPoolStart: String,
        newDhcpPoolEnd: String,
        newDhcpLeaseTime: Long,
        newDhcpAssignments: List<RouterSettings.DhcpStaticAssignment>
    ) {
        update(settings = routerSettings) {
            // copy keeps every other settings field, but dhcpConfig is replaced whole, so any
            // static assignment missing from newDhcpAssignments is dropped.
            it.copy(
                dhcpConfig = RouterSettings.DhcpConfig(
                    hostname = newDhcpHostName,
                    routerIp = newDhcpRouterIp,
                    netmask = newDhcpSubnet,
                    ipPoolStart = newDhcpPoolStart,
                    ipPoolEnd = newDhcpPoolEnd,
                    leaseTime = newDhcpLeaseTime,
                    staticAssignments = newDhcpAssignments
                )
            )
        }
    }
}
