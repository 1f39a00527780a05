/*
 * Turns the router's WiFi on or off by giving the inherited update helper a transform that copies
 * the settings with only the WiFi enabled flag changed.
 */
package app.router

import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class SetWifiEnabled(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
) : RouterSettingsUseCase(
    getRouterSettings,
    updateRouterSettings,
    json,
) {

    /**
     * Set the WiFi enabled state
     */
    suspend fun setWifiEnabled(enabled: Boolean) {
        update { settings ->
            val currentWifi = settings.wifi

            // copy keeps every other WiFi field at its current value.
            val newWifi = currentWifi.copy(
                wifiEnabled = enabled,
            )
            settings.copy(
                wifi = newWifi,
            )
        }
    }
}
