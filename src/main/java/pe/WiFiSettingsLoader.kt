/*
 * Turns the router settings flow into loading states for the WiFi view. It emits StartLoading,
 * then one FinishedLoading per non-null settings value, or EncounteredError if the upstream fails.
 */
package pe

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.logging.GlobalLogger
import tomahawk.router.SupportedUnitRouterSettingsLoader
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState

class WiFiSettingsLoader(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {

    /**
     * The explicit map type widens the element type to WifiSettingsState, so that catch and
     * onStart can emit the other states.
     */
    fun load(
        intent: WifiChangeAction,
        state: WifiViewState?,
    ): Flow<WifiSettingsState> =
        getRouterSettings.observeSettingsWithFallback
            .filterNotNull()
            .map<RouterSettings, WifiSettingsState> { routerSettings ->
                WifiSettingsState.FinishedLoading(routerSettings.wifi)
            }
            .catch { cause ->
                GlobalLogger.shared.warn("Error loading wifi network settings.", cause)
                // This is emitted in place of the failed upstream, after which the flow completes.
                // Because onStart sits after catch, StartLoading always comes first.
                emit(WifiSettingsState.EncounteredError())
            }.onStart { emit(WifiSettingsState.StartLoading) }

}
