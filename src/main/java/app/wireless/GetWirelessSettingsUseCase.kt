/*
 * Turns the unit-type settings flow into loading results for the wireless screen. It emits Idle
 * first, then one FinishedLoading for each settings value, and an error result if the upstream
 * flow fails.
 */
package app.wireless

import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.logging.GlobalLogger
import app.router.UnitTypeFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Loads the Wireless Settings into view.
 */
class GetWirelessSettingsUseCase(
    private val getWirelessSettingsState: UnitTypeFlowProvider,
) {

    operator fun invoke(intent: WifiIntent.Refresh, viewState: ViewState?): Flow<WifiResult> {
        // The upstream flow is created when this is called, not when the returned flow is
        // collected.
        val settingsFlow = getWirelessSettingsState.createUnitTypeFlow()
        return flow<WifiResult> {
            settingsFlow.collect {
                emit(WifiResult.FinishedLoading(it))
            }
        }
            .catch { 
                // Because onStart is applied after catch, Idle always comes before any loading or
                // error result.
                GlobalLogger.shared.warn("Error loading wirelesss settings.", it)
                emit(WifiResult.EncounteredError())
            }
            .onStart { emit(WifiResult.Idle) }
    }
}
