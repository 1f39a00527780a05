/*
 * Keeps a router display setting in step with an on-screen flag. observeDisplayConfig streams
 * router settings, caches the display config in displayConfig and shows the flag as the inverse of
 * isEnabled. applyDisplayToggle works from that cache, so it does nothing until a non-null config
 * has arrived. Failures while loading or updating are logged and shown as snackbars built from the
 * same two resources.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.UnitDisplaySettingsNavigator as Navigator
import app.router.DisplayConfigUpdater
import app.res.DimenRes
import app.res.StringRes
import app.ui.di.ItemFinder
import app.view.FlagView
import app.view.SnackbarView
import app.logging.GlobalLogger
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tomahawk.router.SupportedUnitRouterSettingsLoader

class UnitDisplaySettingsPresenter(
    dispatchers: Dispatchers,
    resourceAccessor: ItemFinder,
    private val navigator: Navigator,
    private val view: FlagView,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDisplayConfig: DisplayConfigUpdater
) : ScopedPresenter(dispatchers), ItemFinder by resourceAccessor {

    /**
     * Resolved through the delegated ItemFinder and used as the text of both the load and the
     * update snackbars.
     */
    private val stringResource by getItemAt(StringRes.settingsUnavailable)

    /**
     * The offset passed to both snackbars, also resolved through the delegated ItemFinder.
     */
    private val intResource by findItem(DimenRes.snackbarOffset)

    /**
     * Holds the last config seen in the flow or built by a toggle. It is null until a config
     * arrives, and again whenever the settings carry none.
     */
    private var displayConfig: RouterSettings.DisplayConfig? = null

    fun observeDisplayConfig() {
        // flowOn affects only the operators above it. So the map and the caching onEach run on the
        // default dispatcher, while the view calls below run in the presenter's scope.
        getRouterSettings.observeSettingsWithFallback()
            .map { it?.displayConfig }
            .onEach { displayConfig = it }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach {
                // A null config leaves the flag as it was and shows the indefinite snackbar.
                // filterNotNull then keeps that null from reaching setFlag.
                when (it) {
                    null -> view.showSnackbarWithOptions(
                        stringResource, SnackbarView.SnackbarDuration.INDEFINITE, null, intResource, null, null, null
                    )
                }
            }
            .filterNotNull()
            .onEach { view.setFlag(!it.isEnabled) }
            .catch {
                // catch sees failures from everything above it, including the view calls. After it
                // handles one, the flow completes, so no further settings are observed.
                GlobalLogger.shared.error(
                    "Error retrieving DisplayConfig from RouterSettings in UnitDisplaySettingsPresenter.",
                    it
                )
                view.showSnackbar(null)
            }
            .launchIn(this)
    }

    /**
     * The flag shows the inverse of isEnabled. So enabled = true writes isEnabled = false, which
     * matches what setFlag displays for that config.
     */
    fun applyDisplayToggle(enabled: Boolean) {
        (displayConfig?.copy(isEnabled = !enabled)).also {
            displayConfig = it
        }?.let {
            // Failures in this launch go to the handler. The handler also hides the loading
            // indicator, because the hideLoading below is skipped when the update throws.
            launch(DisplayConfigUpdateErrorHandler(this)) {
                navigator.showLoading()
                withContext(getDispatchers().defaultDispatcher()) { updateDisplayConfig.updateDisplayConfig(it) }
                navigator.hideLoading()
            }
        }
    }

    /**
     * Installed as a context element keyed by CoroutineExceptionHandler, so launch picks it up
     * from its context.
     */
    private class DisplayConfigUpdateErrorHandler(
        private val presenter: UnitDisplaySettingsPresenter
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error(
                "Error updating DisplayConfig for RouterSettings in UnitDisplaySettingsPresenter.",
                exception
            ).also {
                presenter.navigator.hideLoading()
                presenter.view.showSnackbarWithOptions(
                    presenter.stringResource, SnackbarView.SnackbarDuration.LONG, null, presenter.intResource, null, null, null
                )
            }
        }
    }
}
