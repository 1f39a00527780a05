/*
 * Binds a stream of unit states to the settings screen and writes the UPnP flag back.
 * loadAdvancedSettings maps each emitted state through the mapper on the default dispatcher and
 * skips repeats, then passes the flags to the view in the presenter's own scope. setUpnpEnabled
 * runs the update on the default dispatcher between showLoading and hideLoading calls on the
 * navigator.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.AdvancedSettingsNavigator
import app.logging.GlobalLogger
import app.router.UnitStateSettingsFlow
import app.router.UpnpEnabledUpdater
import app.ui.mapper.ProtectionStatusMapper
import app.view.SettingsView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvancedSettingsViewModel(
    private val dispatchers: Dispatchers,
    private val view: SettingsView,
    private val navigator: AdvancedSettingsNavigator,
    private val mapper: ProtectionStatusMapper,
    private val getAdvancedSettingsState: UnitStateSettingsFlow,
    private val updateUpnpEnabled: UpnpEnabledUpdater,
) : ScopedPresenter(dispatchers) {

    fun loadAdvancedSettings() {
        // Each call starts another collector in this scope. The catch below logs the error and
        // ends collection, so after one upstream error the view gets no more updates until this is
        // called again.
        getAdvancedSettingsState.observeUnitStates()
            .map(mapper::buildProtectionStatus)
            .distinctUntilChanged()
            .flowOn(dispatchers.defaultDispatcher())
            .onEach { state ->
                with(view) {
                    // Each view setter gets one flag of the mapped state, and the isUpnpEnabled
                    // flag drives setDarkMode.
                    setVibration(state.showUpnp)
                    setDarkMode(state.isUpnpEnabled)
                    // showMessage is called only when showConnectionType is true; otherwise no
                    // message call is made for that state.
                    if (state.showConnectionType) showMessage(state.connectionType)
                    setNotifications(state.showInternetSettings)
                    setAnalytics(state.showLanSettings)
                    setCompact(state.showDhcpReservationSettings)
                    setAutoPlay(state.showPortForwardingSettings)
                    setSound(state.showWirelessSettings)
                }
            }
            .catch { e ->
                GlobalLogger.error("Error retrieving AdvancedSettingsState.", e)
            }
            .launchIn(this)
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // The navigator's loading indicator is hidden after the base presenter finishes its own
        // handling.
        navigator.hideLoading()
    }

    fun setUpnpEnabled(enabled: Boolean) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.error("Error updating Usersite.", throwable)
            navigator.hideLoading()
            // The dark-mode setter gets the inverse of the requested value, so it shows the old
            // UPnP state again; for example, a failed setUpnpEnabled(true) calls
            // setDarkMode(false).
            view.setDarkMode(!enabled)
            view.showSnackbar(null)
        }
        // If the update throws, the handler above hides the loader and reports the error instead
        // of the last line of this block.
        launch(errorHandler) {
            navigator.showLoading()
            withContext(dispatchers.defaultDispatcher()) {
                updateUpnpEnabled.setUpnpEnabled(enabled)
            }
            navigator.hideLoading()
        }
    }
}
