/*
 * Drives the Wi-Fi settings screen by turning user actions into view states. onStart wires the
 * pipeline: each WifiChangeAction from getIntents is routed by dispatchIntent to a loader, save,
 * toggle or update handler together with the current state. The resulting flow is collected on the
 * main side and bound to the screen state inside the view model scope. A failure during this
 * processing becomes a DisplayingError state carrying a long notification, while anything that
 * fails after that is only logged. isInitialLoad lets the startup path drop Reset intents.
 */
package app.presenter

import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import app.handlers.WifiSettingsHandler
import app.intent.WifiNavigator
import app.intent2.MessageConsumer
import app.intent2.Result
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import notification.Notification2
import notification.createNotification
import pe.SaveWifiSettingsHandler
import pe.ToggleNetworkHandler
import pe.ToggleRadioBandHandler
import pe.UpdatePasswordUseCase
import pe.UpdateSsidUseCase
import pe.WiFiSettingsLoader

class WifiSettingsPresenter(
    resourceProvider: ResourceProvider,
    private val reducer: WifiSettingsHandler,
    private val load: WiFiSettingsLoader,
    private val save: SaveWifiSettingsHandler,
    private val toggleNetwork: ToggleNetworkHandler,
    private val toggleRadioBand: ToggleRadioBandHandler,
    private val updatePassword: UpdatePasswordUseCase,
    private val updateSsid: UpdateSsidUseCase,
    private val navigator: WifiNavigator
) : StateViewModel<WifiChangeAction, WifiViewState>() {

    /**
     * Text of the error notification that is emitted when the settings flow fails.
     */
    private val networkTitle: String by resourceProvider.getItemAt(StringRes.wifi_settings_error)
    /**
     * Set to true in onStart and cleared by the onStart hook of the intent flow; the filter drops
     * Reset intents only while it is true.
     */
    private var isInitialLoad = false

    override fun createFlow(): MessageConsumer<WifiViewState, Result> = reducer

    override fun onStart() {
        super<StateViewModel>.onStart()
        isInitialLoad = true

        // Two catch stages: the inner one converts a failure into a DisplayingError state, and the
        // outer one only logs, covering failures that the inner stage does not absorb, including
        // one thrown while emitting that error state.
        val flow = bindState(collectOnMain(perform(getIntents()
            .filter { intent -> !isInitialLoad || intent !is WifiChangeAction.Reset }
            .onStart { isInitialLoad = false }
        ) { intent, state -> dispatchIntent(intent, state) })
            // Handle any unexpected errors during settings flow reduction
            .catch { throwable ->
                GlobalLogger.w("Unexpected error on WiFi Settings screen.", throwable)
                // Create error notification shown to the user
                val notification = createNotification<Nothing>(
                    length = Notification2.Length.LONG,
                    message = networkTitle
                )

                // Emit error state to inform user of settings flow failure
                emit(WifiViewState.DisplayingError(error = notification))
            }).catch { throwable ->
                GlobalLogger.e("Unexpected error on WiFi Settings screen.", throwable)
            }

        // Launch WiFi settings flow collection
        flow.launchIn(scope = getCoroutineScope())
    }

    /**
     * The when is used as an expression with no else branch, so it must stay exhaustive; adding a
     * WifiChangeAction subtype requires a branch here, and each handler receives the state, which
     * may be null.
     */
    private fun dispatchIntent(
        intent: WifiChangeAction,
        state: WifiViewState?
    ): Flow<WifiSettingsState> {
        // Dispatch the given intent to the appropriate use case with current state
        return when (intent) {
            is WifiChangeAction.Refresh -> load.load(intent, state)
            is WifiChangeAction.Reset -> save.handle(intent, state)
            is WifiChangeAction.UpdateSsid -> updateSsid(intent, state)
            is WifiChangeAction.UpdatePassword -> updatePassword(intent, state)
            is WifiChangeAction.ToggleNetwork -> toggleNetwork.handle(intent, state)
            is WifiChangeAction.ToggleRadioBand -> toggleRadioBand.handle(intent, state)
        }
    }

    override fun onStop() {
        super<StateViewModel>.onStop()
        // Stops the navigator with the screen. Its finish() would close the hosting activity, and
        // stop runs on every pause.
        navigator.onStop()
    }
}
