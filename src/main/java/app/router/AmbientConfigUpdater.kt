/*
 * Changes only the router's ambient config by handing the inherited update a lambda that rebuilds
 * the current settings with that one field replaced.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class AmbientConfigUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    suspend fun updateAmbientConfig(config: RouterSettings.AmbientConfig) {
        update {
            // copy keeps every other field of the current settings as it was.
            it.copy(ambientConfig = config)
        }
    }
}
