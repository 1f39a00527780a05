/*
 * Writes WAN, PPPoE and DNS choices into the router settings through the inherited update. All
 * three config objects are built inside the update lambda from the arguments. The settings value
 * passed in then decides how much is applied: a StarryUsersite takes all three through copyWith,
 * while any other settings receive only the DNS config.
 */
package app.router

import app.network.address.IpAddress
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class RouterSettingsUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    suspend fun updateConnectionSettings(
        staticWan: Boolean,
        wanIpAddress: IpAddress?,
        wanNetmask: String?,
        wanGateway: IpAddress?,
        pppoeEnabled: Boolean,
        pppoeUsername: String?,
        pppoePassword: String?,
        staticDns: Boolean,
        dnsServerOne: IpAddress?,
        dnsServerTwo: IpAddress?,
    ) {
        // DNS servers keep only the non-null entries and become null rather than an empty list
        // when neither is given.
        update { settings ->
            val dnsConfig = RouterSettings.DnsConfig(
                static = staticDns,
                servers = listOfNotNull(
                    dnsServerOne?.asString(),
                    dnsServerTwo?.asString(),
                ).takeIf { it.isNotEmpty() },
            )
            // Address, netmask and gateway are kept only for a static WAN; a dynamic WAN clears
            // them to null even when values are passed.
            val wanIpConfig = RouterSettings.WanIpConfig(
                static = staticWan,
                netmask = if (staticWan) wanNetmask else null,
                staticIp = if (staticWan) wanIpAddress?.asString() else null,
                gateway = if (staticWan) wanGateway?.asString() else null,
            )
            // Credentials are stored only while PPPoE is enabled; disabling it nulls both the
            // username and the password.
            val pppoeConfig = RouterSettings.PppoeConfig(
                enabled = pppoeEnabled,
                password = if (pppoeEnabled) pppoePassword else null,
                username = if (pppoeEnabled) pppoeUsername else null,
            )
            if (settings is StarryUsersite) {
                settings.copyWith(
                    dnsConfig = dnsConfig,
                    wanIpConfig = wanIpConfig,
                    pppoeConfig = pppoeConfig,
                )
            } else {
                // Other settings types get only the DNS change, so the WAN and PPPoE arguments
                // have no effect here.
                settings.copy(
                    dnsConfig = dnsConfig,
                )
            }
        }
    }
}
