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
     * Replaces the whole DHCP config with the given values; hostname defaults to null, which
     * clears any stored hostname.
     */
    suspend fun updateDhcpConfig(
        settings: RouterSettings,
        hostname: String? = null,
        routerIp: String,
        netmask: String,
        ipPoolStart: String,
        ipPoolEnd: String,
        leaseTime: Long,
        staticAssignments: List<Any>
    ) {
        // Applies the change to the passed settings rather than loading them first, so a stale
        // snapshot overwrites newer fields.
        updateSettings(settings = settings) {
            it.copy(
                dhcpConfig = RouterSettings.DhcpConfig(
                    hostname = hostname,
                    routerIp = routerIp,
                    netmask = netmask,
                    ipPoolStart = ipPoolStart,
                    ipPoolEnd = ipPoolEnd,
                    leaseTime = leaseTime,
                    staticAssignments = staticAssignments
                )
            )
        }
    }
}
