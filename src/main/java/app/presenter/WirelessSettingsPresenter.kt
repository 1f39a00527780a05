/*
 * Drives the wireless settings screen as a state view model. Each intent is passed with the
 * current state, which may be null, to a use case: Refresh loads, Save saves, ToggleWifi toggles,
 * and every Update intent goes to the number parser. The resulting flows are bound as state, and
 * any unexpected failure becomes an error state with a long notification. Stopping the screen also
 * stops its navigator.
 */
package app.presenter

import app.handlers.StateReducer
import app.intent.WirelessNavigator
import app.intent2.MessageConsumer
import app.intent2.Result
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import notification.Notification2
import notification.createNotification
import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.res.StringRes
import app.ui.di.ResourceProvider
import app.wireless.GetWirelessSettingsUseCase
import app.wireless.SaveWirelessSettingsUseCase
import app.wireless.ToggleWifiUseCase
import app.wireless.WirelessNumberParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class WirelessSettingsPresenter(
    resourceProvider: ResourceProvider,
    private val reducer: StateReducer,
    private val load: GetWirelessSettingsUseCase,
    private val save: SaveWirelessSettingsUseCase,
    private val toggleWifi: ToggleWifiUseCase,
    private val update: WirelessNumberParser,
    private val navigator: WirelessNavigator,
) : StateViewModel<WifiIntent, ViewState>() {

    /**
     * The reducer is returned as the consumer of results and state for the StateViewModel base.
     */
    override fun createFlow(): MessageConsumer<ViewState, Result> = reducer

    private val title by resourceProvider.getItemAt(StringRes.unexpectedError)
    /**
     * Gate for Save intents. It is set before the intent flow is built and cleared by that flow's
     * onStart once collection begins.
     */
    private var loading = false

    /**
     * Each call builds and launches a new pipeline in getCoroutineScope. The loading gate is reset
     * to true before that collection starts.
     */
    override fun onStart() {
        super.onStart()
        // Turns intents into states and renders them; an unexpected failure shows an error notification.
        val handleIntent: (WifiIntent, ViewState?) -> Flow<WifiResult> = { intent, state ->
            when (intent) {
                is WifiIntent.Refresh -> load(intent, state)
                is WifiIntent.Save -> save.execute(intent, state)
                is WifiIntent.ToggleWifi -> toggleWifi.execute(intent, state)
                is WifiIntent.UpdateWifi6,
                is WifiIntent.UpdateTryDfs,
                is WifiIntent.UpdateSipAlg,
                is WifiIntent.UpdatePptpAlg,
                is WifiIntent.UpdateDfs,
                is WifiIntent.UpdateChannel5,
                is WifiIntent.UpdateChannel24,
                is WifiIntent.UpdateBandSteering,
                is WifiIntent.UpdateSecurityMode -> update.execute(intent, state)
            }
        }

        // Save intents are dropped until collection of the intents has started.
        loading = true
        // Example: while loading is true, a Save intent fails the filter and is dropped, but a
        // Refresh passes. Once onStart sets loading to false, every intent passes.
        val onresult = getIntents().filter { !loading || it !is WifiIntent.Save }
            .onStart { loading = false }

        bindState(
            collectOnMain(
                perform(
                    onresult,
                    action = handleIntent
                )
            ).catch { error ->
                GlobalLogger.shared.warn("Unexpected error on Wireless Settings screen.", error)
                // The notification shows the unexpectedError text with LONG length. It is wrapped
                // in the DisplayingError state that replaces further states after the failure.
                val notification = createNotification<Nothing>(
                    length = Notification2.Length.LONG,
                    message = title
                )
                emit(ViewState.DisplayingError(notification = notification))
            }
        ).catch { error ->
            GlobalLogger.shared.error("Unexpected error on Wireless Settings screen.", error)
        }.launchIn(getCoroutineScope())
    }

    /**
     * When the screen stops, its navigator stops too, after the base stop handling has run.
     */
    override fun onStop() {
        super.onStop()
        // Stops the navigator with the screen; going back or finishing here would close the screen
        // (finish: the hosting activity) on every pause, since stop runs then.
        navigator.onStop()
    }
}
