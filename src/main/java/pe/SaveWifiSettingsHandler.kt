/*
 * Saves edited WiFi settings as a cold flow of WifiSettingsState that emits StartSaving and then
 * either FinishedSaving or EncounteredError. Before anything is emitted, the view state and its
 * values are checked, and any failed check throws to the collector.
 */
package pe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.GlobalLogger
import app.router.WifiSettingsUpdater
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState

class SaveWifiSettingsHandler(
    private val updateWiFiNetworkSettings: WifiSettingsUpdater
) {

    fun handle(
        intent: WifiChangeAction.Reset,
        state: WifiViewState?
    ): Flow<WifiSettingsState> = flow {
        // Only the two displaying states carry a loaded value to compare against. Loading, Saving,
        // null and any other state end the flow with an exception.
        val loaded = when (state) {
            is WifiViewState.DisplayingSettings -> state.loaded
            is WifiViewState.DisplayingError -> state.loaded
            is WifiViewState.Loading -> throw IllegalStateException(
                "Unexpected WiFi Settings State for Save Intent. " +
                        "Cannot save when in loading state."
            )
            is WifiViewState.Saving -> throw IllegalStateException(
                "Unexpected WiFi Settings State for Save Intent. " +
                        "Cannot save when in saving state."
            )
            else -> throw IllegalStateException(
                "Unexpected WiFi Settings State for Save Intent. state = $state"
            )
        }
        val current = state?.current ?: throw IllegalStateException(
            "Unexpected WiFi Settings State for Save Intent. state = $state"
        )
        // The check uses ==, so an edit that is put back to its loaded value counts as no change
        // and is refused.
        if (loaded == current) {
            throw IllegalStateException(
                "Cannot perform Save Action for WiFi Settings " +
                        "because there was no change between the loaded and current values."
            )
        }
        emit(WifiSettingsState.StartSaving)
        // Only the update call's failures are caught and turned into EncounteredError. The state
        // checks above throw outside this try.
        try {
            val updatedRouterSettings = updateWiFiNetworkSettings(current)
            // The emitted value comes from the updater's result, not from current, so the view
            // gets the settings as the updater returns them.
            emit(WifiSettingsState.FinishedSaving(updatedRouterSettings.wifi))
        } catch (ex: Exception) {
            GlobalLogger.shared.warn("Error saving WiFi Settings.", ex)
            emit(WifiSettingsState.EncounteredError())
        }
    }
}
