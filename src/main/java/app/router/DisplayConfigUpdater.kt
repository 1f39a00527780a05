/*
 * Swaps in a new display configuration through update, which here gets only the transform lambda
 * and no explicit settings.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class DisplayConfigUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    suspend fun updateDisplayConfig(config: RouterSettings.DisplayConfig) {
        // All other fields stay as they are; the display config is replaced whole, not merged.
        update {
            it.copy(displayConfig = config)
        }
    }
}
