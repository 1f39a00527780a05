/*
 * Drives the WiFi Share screen as a state view model that starts its pipeline in onStart. Each
 * Idle intent is passed with the current state, which may be null, to RouterSettingsFlow.observe.
 * That call yields a flow of load states. The intent stream is run through perform with that
 * handler, collected via collectOnMain and bound with bindState, then launched in the model's
 * coroutine scope. createFlow hands the RouterSettingsHandler in as the message consumer.
 */
package app.presenter

import app.handlers.RouterSettingsHandler
import app.intent2.MessageConsumer
import app.intent2.Result
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ResourceProvider
import app.appointmentstate.NetworkListState
import app.appointmentstate.RouterIdleState
import app.appointmentstate.RouterLoadState
import router.RouterSettingsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class WifiSharePresenter(
    resourceProvider: ResourceProvider,
    private val reducer: RouterSettingsHandler,
    private val load: RouterSettingsFlow,
) : StateViewModel<RouterIdleState, NetworkListState>() {

    /**
     * The reducer is returned as the consumer of results and state for the StateViewModel base.
     */
    override fun createFlow(): MessageConsumer<NetworkListState, Result> = reducer

    private val title by resourceProvider.getItemAt(StringRes.unexpectedError)

    override fun onStart() {
        super.onStart()
        // Turns intents into states and renders them; an unexpected failure shows an error state.
        val handleIntent: (RouterIdleState, NetworkListState?) -> Flow<RouterLoadState> = { intent, state ->
            when (intent) {
                is RouterIdleState.Idle -> {
                    load.observe(intent, state)
                }
            }
        }
        // The outer catch only logs failures of the flow that bindState returns, so they end that
        // collection instead of reaching the coroutine scope.
        bindState(
            collectOnMain(
                perform(
                    getIntents(),
                    action = handleIntent
                )
            ).catch { error ->
                GlobalLogger.shared.warn("Unexpected error on WiFi Share screen.", error)
                // After a failure upstream, this single DisplayingError state carrying the
                // unexpectedError text is emitted in place of further states. No more intents are
                // handled after it.
                emit(NetworkListState.DisplayingError(message = title))
            }
        ).catch { error ->
            GlobalLogger.shared.error("Unexpected error on WiFi Share screen.", error)
        }.launchIn(getCoroutineScope())
    }
}
