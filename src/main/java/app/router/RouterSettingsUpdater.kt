package app.router

import app.net.IpAddress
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
        isWanStatic: Boolean,
        wanNetmask: IpAddress?,
        wanStaticIp: String?,
        wanGateway: IpAddress?,
        isPppoeEnabled: Boolean,
        pppoePassword: String?,
        pppoeUsername: String?,
        isDnsStatic: Boolean,
        dnsServer1: IpAddress?,
        dnsServer2: IpAddress?,
    ) {
        // DNS settings are replaced for every settings type; the WAN and PPPoE settings change
        // only for StarryUsersite.
        updateSettings { settings ->
            val dnsConfig = RouterSettings.DnsConfig(
                isStatic = isDnsStatic,
                servers = listOfNotNull(
                    dnsServer1?.asString(),
                    dnsServer2?.asString(),
                ).takeIf { it.isNotEmpty() },
            )
            // Static address fields are dropped whenever the WAN is not static, even if values
            // were passed in.
            val wanIpConfig = RouterSettings.WanIpConfig(
                isStatic = isWanStatic,
                netmask = if (isWanStatic) wanNetmask?.asString() else null,
                staticIp = if (isWanStatic) wanStaticIp else null,
                gateway = if (isWanStatic) wanGateway?.asString() else null,
            )
            // Credentials are cleared when PPPoE is disabled, so turning it off loses the stored
            // username and password.
            val pppoeConfig = RouterSettings.PppoeConfig(
                isEnabled = isPppoeEnabled,
                password = if (isPppoeEnabled) pppoePassword else null,
                username = if (isPppoeEnabled) pppoeUsername else null,
            )
            if (settings is StarryUsersite) {
                settings.copy(
                    dnsConfig = dnsConfig,
                    wanIpConfig = wanIpConfig,
                    pppoeConfig = pppoeConfig,
                )
            } else {
                settings.copy(
                    dnsConfig = dnsConfig,
                )
            }
        }
    }
}
