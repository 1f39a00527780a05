/*
 * Builds an AdvancedSettingsState for each router-settings emission and tags it with the latest
 * unit state from the screen controller's events. transformLatest cancels the settings
 * subscription whenever a new unit state arrives and starts another one. isInternetUser is read
 * from userSettings each time a state is built.
 */
package app.router

import app.pairing.AdvancedSettingsState
import app.device3.UserSettings
import app.ui.di.ScreenController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tomahawk.router.SupportedUnitRouterSettingsLoader

class UnitStateSettingsFlow(
    private val userSettings: UserSettings,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val supportedUnitStateProvider: ScreenController,
) {
    fun observeUnitStates(): Flow<AdvancedSettingsState> {
        return supportedUnitStateProvider.events.transformLatest { unitState ->
            emitAll(getRouterSettings.observeSettingsWithFallback.map { settings ->
                AdvancedSettingsState(
                    isInternetUser = userSettings.isInternetUser,
                    isUpnpEnabled = settings?.isUpnpEnabled ?: false,
                    isPppoeConfigEnabled = settings?.pppoeConfig?.enabled ?: false,
                    supportedUnitState = unitState
                )
            })
        }
    }
}
