/*
 * Turns the wireless networks on or off through the router. It emits Reset first, then either
 * Updated with the current model's wifi flag set to the requested value, or an error result if the
 * router call throws.
 */
package app.wireless

import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.logging.GlobalLogger
import app.router.SetWifiEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns the wireless networks on or off
 */
class ToggleWifiUseCase(
    private val toggleWifi: SetWifiEnabled,
) {

    fun execute(intent: WifiIntent.ToggleWifi, viewState: ViewState?): Flow<WifiResult> = flow {
        // A null view state or a missing current model fails the flow before Reset is emitted.
        val current = viewState?.current
            ?: error("Unexpected Wireless Settings State for Toggle Wifi Intent. state = $viewState")

        emit(WifiResult.Reset)

        try {
            toggleWifi.setWifiEnabled(intent.enabled)
            emit(WifiResult.Updated(current.copy(isWifiEnabled = intent.enabled)))
        } catch (ex: Exception) {
            GlobalLogger.shared.warn("Error toggling wifi", ex)
            emit(WifiResult.EncounteredError())
        }
    }
}
