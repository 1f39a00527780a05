package app.presenter

import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiViewState
import app.handlers.WifiSettingsHandler
import app.intent.WifiNavigator
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import notification.Notification
import notification.createWithDefaults
import wifisettings.ResetWifiSettingsUseCase
import wifisettings.ToggleNetworkUseCase
import wifisettings.ToggleRadioBandUseCase
import pe.UpdatePasswordUseCase
import pe.UpdateSsidUseCase
import pe.WiFiSettingsLoader

class WifiSettingsPresenter(
    resourceProvider: ResourceProvider,
    private val reducer: WifiSettingsHandler,
    private val load: WiFiSettingsLoader,
    private val save: ResetWifiSettingsUseCase,
    private val toggleNetwork: ToggleNetworkUseCase,
    private val toggleRadioBand: ToggleRadioBandUseCase,
    private val updatePassword: UpdatePasswordUseCase,
    private val updateSsid: UpdateSsidUseCase,
    private val navigator: WifiNavigator
) : StateViewModel() {

    private val networkTitle: String by resourceProvider.getItemAt(StringRes.wifi_settings_error)
    /**
     * Stays true from onStart until collection of intents begins, during which Reset intents are
     * dropped.
     */
    private var isInitialLoad = false

    override fun createFlow(): WifiSettingsHandler = reducer

    override fun onStart() {
        super<StateViewModel>.onStart()
        // Set before the flow is built so the filter below sees it.
        isInitialLoad = true

        // A Reset arriving before onStart clears the flag is filtered out; every other intent
        // passes in any phase.
        val flow = intents
            .filter { intent -> !isInitialLoad || intent !is WifiChangeAction.Reset }
            .onStart { isInitialLoad = false }
            .reduce { intent, state -> dispatchIntent(intent, state) }
            .collectOnMain()
            // Handle any unexpected errors during settings flow reduction
            .catch { throwable ->
                GlobalLogger.w("Unexpected error on WiFi Settings screen.", throwable)
                // Create error notification shown to the user
                val notification = createWithDefaults(
                    length = Notification.Length.LONG,
                    networkName = networkTitle
                )

                // Emit error state to inform user of settings flow failure
                emit(WifiViewState.DisplayingError(error = notification))
            }.updateState()
            .catch { throwable ->
                GlobalLogger.e("Unexpected error on WiFi Settings screen.", throwable)
            }

        // Launch WiFi settings flow collection
        flow.launchIn(scope = controller)
    }

    /**
     * The when covers each WifiChangeAction case; adding a new action means adding a branch here.
     */
    private fun dispatchIntent(
        intent: WifiChangeAction,
        state: WifiViewState
    ): Flow<WifiViewState> {
        // Dispatch the given intent to the appropriate use case with current state
        return when (intent) {
            is WifiChangeAction.Refresh -> load.load(intent, state)
            is WifiChangeAction.Reset -> save.execute(intent, state)
            is WifiChangeAction.UpdateSsid -> updateSsid.execute(intent, state)
            is WifiChangeAction.UpdatePassword -> updatePassword.execute(intent, state)
            is WifiChangeAction.ToggleNetwork -> toggleNetwork.execute(intent, state)
            is WifiChangeAction.ToggleRadioBand -> toggleRadioBand.execute(intent, state)
        }
    }

    override fun onStop() {
        super<StateViewModel>.onStop()
        // Finish the WiFi settings navigation flow
        navigator.finish()
    }
}
