package app.router

import app.tomahawk.TomahawkRouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class RouterSettingsUpdater2(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
    private val updateTomahawkDfs: DfsSettingsUpdater
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {


    private fun applyOverrides(
        routerSettings: RouterSettings,
        routerPort: Int?,
        mtu: Int?
    ): RouterSettings {
        // With neither override given, the settings are returned unchanged and no default flags
        // are touched.
        if (routerPort == null && mtu == null) return routerSettings
        return routerSettings.let {
            // Tomahawk settings treat 0 as "reset to default"; other settings take the value as
            // given and flag it as default only when the result is 0.
            if (it is TomahawkRouterSettings) {
                copyWithOverrides(
                    routerSettings = it,
                    routerExternalPort = routerPort,
                    mtu = mtu
                )
            } else {
                copyWithDefaults(it, routerPort, mtu)
            }
        }
    }

    private fun copyWithOverrides(
        routerSettings: RouterSettings,
        routerExternalPort: Int?,
        mtu: Int?
    ): RouterSettings {
        // A value of 0 resets to the default and keeps the current value
        val isRouterPortDefault = routerExternalPort == 0

        val isMtuDefault = mtu == 0

        return routerSettings.copy(
            routerPort = if (isRouterPortDefault) routerSettings.routerPort else routerExternalPort ?: routerSettings.routerPort,
            mtu = if (isMtuDefault) routerSettings.mtu else mtu ?: routerSettings.mtu,
            isRouterPortDefault = isRouterPortDefault,
            isMtuDefault = isMtuDefault
        )
    }

    private fun copyWithDefaults(
        routerSettings: RouterSettings,
        routerPort: Int?,
        mtu: Int?
    ): RouterSettings {
        // A null override keeps the current value; if that current value is 0 it is still flagged
        // as default.
        val newRouterPort = routerPort ?: routerSettings.routerPort
        val newMtu: Int = mtu ?: routerSettings.mtu
        return routerSettings.copy(
            routerPort = newRouterPort,
            mtu = newMtu,
            isRouterPortDefault = newRouterPort == 0,
            isMtuDefault = newMtu == 0
        )
    }

    private suspend fun applyDfsFlags(
        routerSettings: RouterSettings,
        tomahawkIsDfsChannelEnabled: Boolean?,
        tomahawkIsDfsMarkShown: Boolean?
    ): RouterSettings {
        // Tomahawk remote or local settings get DFS changes through the separate updater, and only
        // when both flags are non-null.
        val shouldHandleTomahawkDfs = routerSettings is TomahawkRemoteSettings ||
                routerSettings is TomahawkLocalUsersite
        val canUpdateTomahawkDfs = shouldHandleTomahawkDfs &&
                tomahawkIsDfsChannelEnabled != null &&
                tomahawkIsDfsMarkShown != null

        return if (canUpdateTomahawkDfs) {
            updateTomahawkDfs.updateDfsSettings(
                enabled = tomahawkIsDfsChannelEnabled,
                isMarkShown = tomahawkIsDfsMarkShown
            )
            // In that case the DFS fields in the returned settings are left as they were.
            routerSettings
        } else {
            // Otherwise the flags are copied in as given, so a null argument writes null into
            // these fields.
            routerSettings.copy(
                tomahawkDfsChannelEnabled = tomahawkIsDfsChannelEnabled,
                tomahawkIsDfsMarkShown = tomahawkIsDfsMarkShown
            )
        }
    }


    suspend fun updateWifiSettings(
        routerPort: Int?,
        mtu: Int?,
        isMeshEnabled: Boolean?,
        wifiEnabled: Boolean?,
        dfsEnabled: Boolean?,
        tryDfsFirst: Boolean?,
        wifi6Enabled: Boolean?,
        isUpnpEnabled: Boolean?,
        securityMode: RouterSettings.SecurityMode?
    ) = updateSettings { routerSettings ->

        /* Router Access Settings */
        val routerAccessSettings = routerSettings.routerAccessSettings
        // The given security mode is written to every radio band of every network, and null is
        // written as well.
        val hostAccessSettings = routerAccessSettings.networks
        val hostAccessSettingsUpdated = hostAccessSettings.map { network ->
            network.copy(
                radioBands = network.radioBands.map { radioBand ->
                    radioBand.copy(
                        securityMode = securityMode
                    )
                },
            )
        }
        val updatedAccessSetting = routerAccessSettings.copy(
            networks = hostAccessSettingsUpdated,
            wifiEnabled = wifiEnabled
        )

        /* Router Settings */
        // Apply Router(internal) port & MTU overrides if provided (null => keep old)
        val updatedRouterSettings = applyOverrides(routerSettings, routerPort, mtu)
        // DFS handling runs after the port/MTU overrides so it works on the already overridden
        // settings.
        val updatedRouterSettingsDfs = applyDfsFlags(
            updatedRouterSettings,
            dfsEnabled,
            tryDfsFirst
        )
        // Mesh settings
        updatedRouterSettingsDfs.copy(
            routerAccessSettings = updatedAccessSetting,
            isMeshEnabled = isMeshEnabled,
            isWifi6Enabled = wifi6Enabled,
            isUpnpEnabled = isUpnpEnabled
        )

    }
}
