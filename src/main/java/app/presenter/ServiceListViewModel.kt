/*
 * Presents a fixed list of one header and three service cards, and routes card selections to rule
 * screens built from template models. loadServiceIds writes the latest service ids into
 * serviceState. Selecting the third card reads them from that state, which starts as an empty
 * list. notifyServicesChanged pushes the card list to the adapter callback as a single insert.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.flow.firstItem as emitLastItem
import app.flow.onEachSafely
import navigation.ScreentimeRuleActions as ServiceListNavigator
import app.logging.GlobalLogger
import app.model3.ScreentimeModelProvider
import app.res.CardConstants
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.viewmodel.ScreentimeTemplateRuleCardViewModel
import app.viewmodel.ScreentimeTemplateRuleHeaderViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import restrictions.ServiceFlowUseCase

class ServiceListViewModel(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val navigator: ServiceListNavigator,
    private val diffUpdateCallback: AdapterCallback,
    private val templateSupplier: ScreentimeModelProvider,
    private val getAllServiceCloudIds: ServiceFlowUseCase
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {
    /**
     * Built once at construction, so the strings are resolved from the resource provider at that
     * point; index 0 is the header, and card ids 1 to 3 match the positions handled in
     * onServiceSelected.
     */
    private val services = listOf(
        ScreentimeTemplateRuleHeaderViewModel(title = getItemAt(StringRes.serviceListHeader).value),
        ScreentimeTemplateRuleCardViewModel(
            1,
            title = getItemAt(StringRes.firstServiceTitle).value,
            description = getItemAt(StringRes.firstServiceDescription).value,
            iconResId = CardConstants.primary
        ),
        ScreentimeTemplateRuleCardViewModel(
            2,
            title = getItemAt(StringRes.secondServiceTitle).value,
            description = getItemAt(StringRes.secondServiceDescription).value,
            iconResId = CardConstants.secondary
        ),
        ScreentimeTemplateRuleCardViewModel(
            3,
            title = getItemAt(StringRes.thirdServiceTitle).value,
            description = getItemAt(StringRes.thirdServiceDescription).value,
            iconResId = CardConstants.secondary
        )
    )

    /**
     * Each list from loadServiceIds replaces the previous one; as a StateFlow it never emits two
     * equal lists in a row.
     */
    private val serviceState = MutableStateFlow<List<String>>(emptyList())

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // Also dismisses the rules dialog that selecting the third card shows.
        navigator.closeDialog()
    }

    fun navigateToHome() {
        navigator.openScreentimeRules(templateSupplier.generalModel)
    }

    fun onServiceSelected(position: Int) {
        // Position 0 (the header) and any other value do nothing.
        when (position) {
            1 -> navigator.openScreentimeRules(templateSupplier.defaultGeneralModel)
            2 -> navigator.openScreentimeRules(templateSupplier.defaultContentModel)

            3 -> {
                // Opens the alternative template restricted to the loaded service ids.
                serviceState
                    .emitLastItem()
                    .flowOn(dispatchers.defaultDispatcher)
                    .onStart {
                        // The flowOn below moves these steps onto the main dispatcher, while
                        // reading the ids above stays on the default dispatcher; the dialog
                        // appears when collection starts, before any ids arrive.
                        navigator.showRulesDialog()
                    }.onEachSafely {
                        navigator.closeDialog()
                    }.onEach { ids ->
                        navigator.openScreentimeRules(
                            templateSupplier.altContentModel
                                .copy(restrictedMacs = ids)
                        )
                    }.flowOn(
                        dispatchers.mainDispatcher
                    ).catch {
                        // On failure the template opens without the id restriction, so selecting
                        // the card still navigates.
                        GlobalLogger.error("Failed to get all service cloud ids", it)
                        navigator.openScreentimeRules(
                            templateSupplier.altContentModel
                        )
                    }.launchIn(this)
            }
        }
    }

    fun notifyServicesChanged() {
        diffUpdateCallback.setItems(services)
        // Reports all four items, starting at position 0, as inserted.
        diffUpdateCallback.onInserted(0, services.size)
    }

    fun loadServiceIds() {
        // Each emitted list replaces serviceState; on an error only a log is written, and
        // serviceState keeps its last value.
        getAllServiceCloudIds(false)
            .onEach { ids ->
                serviceState.value = ids
            }
            .flowOn(dispatchers.defaultDispatcher)
            .catch {
                GlobalLogger.error("Failed to get all service cloud ids", it)
            }
            .launchIn(this)
    }

    fun navigateToContact() {
        navigator.openScreentimeRules(templateSupplier.contentModel)
    }

    companion object
}
