/*
 * Shows a router's three-slot ambient widget setup, lets the user change one slot at a time, and
 * saves the result. Router settings are streamed into a saved baseline and an editable draft, and
 * the draft is rendered as widget items that are diffed into an adapter. Selections change only
 * the draft, and a successful save moves the baseline to the draft that was sent.
 */
package app.presenter

import app.common.processDiffs
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.intent.ArrowheadNavigator
import app.logging.GlobalLogger
import app.model3.ArrowheadCustomizationViewModel
import app.res.StringRes
import app.router.AmbientConfigUpdater
import app.view.CombinedView
import app.view.SnackbarView
import app.viewmodel.ArrowheadCustomizationItemViewModel
import app.ui.di.ItemFinder
import app.ui.mapper.AmbientWidgetProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tomahawk.router.SupportedUnitRouterSettingsLoader

/**
 * Calls to ItemFinder methods go to resourceAccessor, which is how errorMessage is looked up.
 */
class ArrowheadCustomizationSettingsPresenter @Inject constructor(
    dispatchers: Dispatchers,
    resourceAccessor: ItemFinder,
    private val view: CombinedView,
    private val navigator: ArrowheadNavigator,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateAmbientConfig: AmbientConfigUpdater,
    private val diffProcessor: SortedListDiffCallback,
    private val mapper: AmbientWidgetProvider,
    private val updateCallback: AdapterCallback
) : FieldValidationPresenter(
    dispatchers, view,
),
    ItemFinder by resourceAccessor {

    private val errorMessage: String by getItemAt(StringRes.ambient_config_update_error)

    // True once the ambient config was changed since it was loaded.
    override fun isFieldValid(): Boolean =
        initialSettings != null && currentSettings != null && initialSettings != currentSettings

    // A pause cancels the save with the rest of this cycle's work, so its progress is hidden too.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideLoading()
    }

    private var initialSettings: ArrowheadCustomizationViewModel? = null
    /**
     * This is the draft that selections edit. It stays null until the first settings emission, and
     * until then selections change nothing.
     */
    private var currentSettings: ArrowheadCustomizationViewModel? = null

    fun observeRouterSettings() {
        // Settings can arrive as null, and the view model then has a null ambient config. Every
        // emission resets both fields, so unsaved selections are lost. The catch comes after
        // processDiffs, so mapping or diff errors are logged and end the collection.
        getRouterSettings.observeSettingsWithFallback()
            .map { settings ->
                ArrowheadCustomizationViewModel(settings?.ambientConfig, settings?.softwareVersion)
            }.onEach {
                initialSettings = it
                currentSettings = it
            }
            .map { mapper.buildWidgets(it) }
            .processDiffs(diffProcessor, updateCallback, getDispatchers())
            .catch { GlobalLogger.shared.error("Error retrieving RouterSettings in ArrowheadCustomizationSettingsPresenter.", it) }
            .launchIn(this)
    }

    fun onAmbientItemSelected(item: ArrowheadCustomizationItemViewModel) {
        currentSettings = currentSettings?.let {
            it.copy(
                ambientConfig = it.ambientConfig?.let { ambientConfig ->
                    when (item.slot) {
                        RouterSettings.AmbientConfig.SlotPosition.CLOCK -> {
                            ambientConfig.copy(slotZero = item.type.typeName)
                        }

                        RouterSettings.AmbientConfig.SlotPosition.LEFT_WIDGET -> {
                            ambientConfig.copy(slotOne = item.type.typeName)
                        }

                        RouterSettings.AmbientConfig.SlotPosition.RIGHT_WIDGET -> {
                            ambientConfig.copy(slotTwo = item.type.typeName)
                        }
                    }
                }
            )
        }

        // Rebuilds all widgets from the edited draft, then notifies the view after the diff is
        // applied so validity is checked again.
        flowOf(currentSettings).map { mapper.buildWidgets(it) }
            .processDiffs(diffProcessor, updateCallback, getDispatchers())
            .onEach { notifyView() }
            .catch { GlobalLogger.shared.error("Error selecting Ambient Config item = $item", it) }
            .launchIn(this)
    }

    fun applyAmbientConfig() {
        // A snapshot of the draft, so the baseline becomes exactly what was sent even if
        // selections change the draft during the save.
        val draft = currentSettings
        val ambientConfig = draft?.ambientConfig ?: return

        // On failure the baseline stays as it was, so the field remains valid and the save can be
        // retried.
        launch(CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Error updating AmbientConfig for RouterSettings in ArrowheadCustomizationSettingsPresenter.", throwable)

            navigator.hideLoading()
            notifyView()
            view.showSnackbarWithOptions(errorMessage, SnackbarView.SnackbarDuration.LONG, null, null, null, null, null)
        }) {
            navigator.showLoading()
            withContext(getDispatchers().defaultDispatcher()) {
                updateAmbientConfig.updateAmbientConfig(ambientConfig)
            }
            // The baseline now equals the saved draft, so the field turns invalid unless the draft
            // changed during the save.
            initialSettings = draft
            navigator.hideLoading()
            notifyView()
        }
    }
}
