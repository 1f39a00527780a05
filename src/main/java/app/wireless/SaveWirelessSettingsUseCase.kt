/*
 * Saves edited wireless settings. It takes the loaded and current models from the view state and
 * emits FinishedSaving at once when they are equal. Otherwise it emits Dismissed, pushes the
 * settings to the router, then reports FinishedSaving or an error result. Channels are sent only
 * when they differ from the loaded model, while every flag is sent on each save.
 */
package app.wireless

import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.logging.GlobalLogger
import app.model3.WirelessSettingsModel as Settings
import app.router.RouterSettingsUpdater2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves the created or updated WirelessSettings to the Router.
 */
class SaveWirelessSettingsUseCase(
    private val updateWirelessSettings: RouterSettingsUpdater2,
) {
    fun execute(intent: WifiIntent.Save, viewState: ViewState?): Flow<WifiResult> = flow {
        // Only DisplayingSettings and DisplayingError supply a loaded model; any other state,
        // including null, fails the flow with IllegalStateException before anything is emitted.
        val loaded = when (viewState) {
            is ViewState.DisplayingSettings -> {
                viewState.loaded
            }
            is ViewState.DisplayingError -> viewState.loaded
            else -> error("Unexpected Wireless Settings State for Save Intent. state = $viewState")
        }

        val current = viewState.current
            ?: error("Unexpected Wireless Settings State for Save Intent. state = $viewState")

        // Equality uses the model's equals, so an unchanged form is reported as saved without
        // calling the router.
        if (loaded == current) {
            emit(WifiResult.FinishedSaving(current))
            return@flow
        }

        emit(WifiResult.Dismissed)

        try {
            applyChanges(loaded, current)
            emit(WifiResult.FinishedSaving(current))
        } catch (ex: Exception) {
            GlobalLogger.shared.warn("Error saving Wireless Settings.", ex)
            emit(WifiResult.EncounteredError())
        }
    }

    /**
     * Applies the settings to the Router, sending a channel only when it changed.
     */
    private suspend fun applyChanges(previous: Settings?, settings: Settings) {
        // An unchanged channel is passed as null; for example, if only the 5 GHz channel was
        // edited, channel24 is null. A null previous model makes both channels count as changed.
        val updatedChannel24 =
            if (settings.channel24 != previous?.channel24) settings.channel24.index else null

        val updatedChannel5 =
            if (settings.channel5 != previous?.channel5) settings.channel5.index else null
        
        updateWirelessSettings.updateWifiSettings(
            channel24 = updatedChannel24,
            channel5 = updatedChannel5,
            bandSteering = settings.isBandSteeringEnabled,
            dfs = settings.isDfsEnabled,
            pptpAlg = settings.isPptpAlgEnabled,
            sipAlg = settings.isSipAlgEnabled,
            tryDfs = settings.isTryDfsFirstEnabled,
            wiFi6 = settings.isWiFi6Enabled,
            securityMode = settings.securityMode24GHz
        )
    }
}
