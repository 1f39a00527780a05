/*
 * Lets the user edit the day and night brightness in a router's display config and save it.
 * observeRouterSettings stores each config from the router as both a loaded copy and a pending
 * copy, and fills the seek view from it. The brightness callbacks change only the pending copy.
 * isFieldValid reports an unsaved edit by comparing the two copies. saveDisplayConfig sends the
 * pending copy and, on success, makes it the new loaded copy. Edits and saving do nothing until a
 * non-null config has been observed.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.UnitBrightnessNavigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.router.DisplayConfigUpdater
import app.ui.di.ItemFinder
import app.view.SeekView
import app.view.SnackbarView
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tomahawk.router.SupportedUnitRouterSettingsLoader

class UnitBrightnessSettingsPresenter(
    dispatchers: Dispatchers,
    private val resourceAccessor: ItemFinder,
    private val navigator: UnitBrightnessNavigator,
    private val view: SeekView,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDisplayConfig: DisplayConfigUpdater
) : FieldValidationPresenter(dispatchers, view), ItemFinder by resourceAccessor {

    /**
     * Used for both snackbars: the one for a missing config and the one for a failed save.
     */
    private val errorMessage: String by getItemAt(StringRes.error_message)
    /**
     * Baseline for isFieldValid. It is set by each emission from the router and by each successful
     * save.
     */
    private var loadedDisplayConfig: RouterSettings.DisplayConfig? = null
    /**
     * Working copy that the brightness callbacks edit and saveDisplayConfig sends. It stays null
     * until a non-null config arrives.
     */
    private var pendingDisplayConfig: RouterSettings.DisplayConfig? = null

    fun observeRouterSettings() {
        getRouterSettings.observeSettingsWithFallback()
            .map { routerSettings -> routerSettings?.displayConfig }
            .onEach { displayConfig ->
                loadedDisplayConfig = displayConfig
                // Both copies are reset together, so a fresh emission discards any unsaved edits
                // and makes isFieldValid false. A null config makes both copies null, which
                // disables edits and saving.
                pendingDisplayConfig = displayConfig
            }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { displayConfig ->
                // A router without a display config gets a persistent error message.
                if (displayConfig == null) {
                    view.showSnackbarWithOptions(
                        errorMessage, SnackbarView.SnackbarDuration.INDEFINITE, null, null, null, null, null
                    )
                }
            }
            .filterNotNull()
            .onEach { displayConfig ->
                view.setSeekPosition(displayConfig.dayBrightness.interactive.toFloat())
                // Day brightness drives the seek position and night brightness drives the buffer,
                // each as a whole number widened to Float.
                view.setSeekBuffer(displayConfig.nightBrightness.interactive.toFloat())
            }
            .catch {
                GlobalLogger.shared.error("Error retrieving DisplayConfig from RouterSettings in UnitBrightnessSettingsPresenter.", it)
                // Any failure in loading or updating the view is logged and closes the screen. The
                // flow then ends, so later settings are not observed.
                navigator.goBack()
            }
            .launchIn(scope = this)
    }

    fun saveDisplayConfig() {
        // The snapshot taken here is what gets sent and what becomes both copies on success.
        val displayConfig = pendingDisplayConfig
        if (displayConfig != null) {
            // On failure neither copy changes, so the edit stays pending and can be saved again.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error("Error updating DisplayConfig for RouterSettings in UnitBrightnessSettingsPresenter.", throwable)
                navigator.hideLoading()
                notifyView()
                view.showSnackbarWithOptions(
                    errorMessage, SnackbarView.SnackbarDuration.LONG, null, null, null, null, null
                )
            }
            launch(exceptionHandler) {
                navigator.showLoading()
                withContext(getDispatchers().defaultDispatcher()) {
                    updateDisplayConfig.updateDisplayConfig(displayConfig)
                }
                loadedDisplayConfig = displayConfig
                // This drops any edits made while the save was running, because pending is
                // overwritten with the saved snapshot. loaded then equals pending, so isFieldValid
                // becomes false.
                pendingDisplayConfig = displayConfig
                navigator.hideLoading()
                notifyView()
            }
        }
    }

    fun onBrightnessChanged(brightness: Float) {
        val displayConfig = pendingDisplayConfig
        // If pending is null, a slider move is ignored. The value is rounded to the nearest
        // integer, with halves rounded up, so 42.6 and 42.5 both store 43.
        pendingDisplayConfig = displayConfig?.copy(
            dayBrightness = displayConfig.dayBrightness.copy(interactive = brightness.roundToInt())
        )
        notifyView()
    }

    fun onNightBrightnessChanged(brightness: Float) {
        val displayConfig = pendingDisplayConfig
        // Same as the day value, but for nightBrightness only.
        pendingDisplayConfig = displayConfig?.copy(
            nightBrightness = displayConfig.nightBrightness.copy(interactive = brightness.roundToInt())
        )
        notifyView()
    }

    // Valid only once a loaded config has been edited.
    override fun isFieldValid(): Boolean {
        val loaded = loadedDisplayConfig
        val pending = pendingDisplayConfig
        // The copies are compared by value. Moving day brightness from 40 to 55 and back to 40
        // makes them equal again, so the result is false.
        return loaded != null && pending != null && loaded != pending
    }
}
