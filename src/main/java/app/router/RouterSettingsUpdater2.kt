/*
 * Applies a partial Wi-Fi and router settings change by passing a transform to the update()
 * inherited from RouterSettingsUseCase. The transform sets the security mode on every radio band,
 * applies the channel5/channel24 overrides, then the DFS flags, and finally copies band steering
 * and ALG values, each step working on the previous step's copy. For Tomahawk remote or local
 * settings with both DFS values given, those values go to DfsSettingsUpdater rather than into the
 * returned settings.
 */
package app.router

import app.settings.TomahawkRouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class RouterSettingsUpdater2 internal constructor(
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
        // With neither value given the settings pass through untouched, so no auto flag is
        // recomputed.
        if (routerPort == null && mtu == null) return routerSettings
        return routerSettings.let {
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

    /**
     * Per value: null keeps the current channel and auto flag, 0 keeps the current channel but
     * turns auto on, any other number replaces the channel and turns auto off; routerExternalPort
     * = 36 with mtu = null sets channel5 to 36 and isChannel5AutoEnabled to false, leaving
     * channel24 and its flag unchanged.
     */
    private fun copyWithOverrides(
        routerSettings: RouterSettings,
        routerExternalPort: Int?,
        mtu: Int?
    ): RouterSettings {
        // A value of 0 resets to the default and keeps the current value
        val isRouterPortDefault = routerExternalPort == 0

        val isMtuDefault = mtu == 0

        return routerSettings.copy(
            channel5 = if (isRouterPortDefault) routerSettings.channel5 else routerExternalPort ?: routerSettings.channel5,
            channel24 = if (isMtuDefault) routerSettings.channel24 else mtu ?: routerSettings.channel24,
            isChannel5AutoEnabled = if (routerExternalPort == null) routerSettings.isChannel5AutoEnabled else isRouterPortDefault,
            isChannel24AutoEnabled = if (mtu == null) routerSettings.isChannel24AutoEnabled else isMtuDefault
        )
    }

    /**
     * Unlike copyWithOverrides, a 0 is stored as the channel itself, and each auto flag follows
     * the resulting value even when it is unchanged: a current channel24 of 0 with mtu null stays
     * 0 and sets isChannel24AutoEnabled to true.
     */
    private fun copyWithDefaults(
        routerSettings: RouterSettings,
        routerPort: Int?,
        mtu: Int?
    ): RouterSettings {
        val newRouterPort = routerPort ?: routerSettings.channel5
        val newMtu: Int = mtu ?: routerSettings.channel24
        return routerSettings.copy(
            channel5 = newRouterPort,
            channel24 = newMtu,
            isChannel5AutoEnabled = newRouterPort == 0,
            isChannel24AutoEnabled = newMtu == 0
        )
    }

    private suspend fun applyDfsFlags(
        routerSettings: RouterSettings,
        tomahawkIsDfsChannelEnabled: Boolean?,
        tomahawkIsDfsMarkShown: Boolean?
    ): RouterSettings {
        val shouldHandleTomahawkDfs = routerSettings is TomahawkRemoteSettings ||
                routerSettings is TomahawkLocalUsersite
        val canUpdateTomahawkDfs = shouldHandleTomahawkDfs &&
                tomahawkIsDfsChannelEnabled != null &&
                tomahawkIsDfsMarkShown != null

        // Both flags must be non-null to go through updateDfsSettings, after which the settings
        // are returned as they are; otherwise the flags, nulls included, are written onto the
        // copy.
        return if (canUpdateTomahawkDfs) {
            updateTomahawkDfs.updateDfsSettings(
                enabled = tomahawkIsDfsChannelEnabled,
                tryFirst = tomahawkIsDfsMarkShown
            )
            routerSettings
        } else {
            routerSettings.copy(
                isDfsEnabled = tomahawkIsDfsChannelEnabled,
                isTryDfsFirstEnabled = tomahawkIsDfsMarkShown
            )
        }
    }


    suspend fun updateWifiSettings(
        channel24: Int?,
        channel5: Int?,
        bandSteering: Boolean?,
        dfs: Boolean?,
        pptpAlg: Boolean?,
        sipAlg: Boolean?,
        tryDfs: Boolean?,
        wiFi6: Boolean?,
        securityMode: RouterSettings.SecurityMode?
    ) = update { routerSettings ->

        /* Router Access Settings */
        val routerAccessSettings = routerSettings.wifi
        val hostAccessSettings = routerAccessSettings.networks
        // Every radio band of every network gets the same securityMode, including null when none
        // is passed.
        val hostAccessSettingsUpdated = hostAccessSettings.map { network ->
            network.copyWithRadioBands(
                radioBands = network.radioBands.map { radioBand ->
                    radioBand.copy(
                        securityMode = securityMode
                    )
                },
            )
        }
        // associateBy keys networks by type, so if two share a type only the last one stays in the
        // map.
        val updatedAccessSetting = routerAccessSettings.copy(
            networkMap = hostAccessSettingsUpdated.associateBy { it.type },
            wifi6Enabled = wiFi6
        )

        /* Router Settings */
        // Apply Router(internal) port & MTU overrides if provided (null => keep old)
        val updatedRouterSettings = applyOverrides(routerSettings, channel5, channel24)
        // Works on the already overridden settings, so the channel changes carry through the DFS
        // step.
        val updatedRouterSettingsDfs = applyDfsFlags(
            updatedRouterSettings,
            dfs,
            tryDfs
        )
        // Band steering and ALG settings
        updatedRouterSettingsDfs.copy(
            wifi = updatedAccessSetting,
            bandSteeringEnabled = bandSteering,
            isSipAlgEnabled = sipAlg,
            isPptpAlgEnabled = pptpAlg
        )

    }
}
