/*
 * Presenter for a sectioned recycler list. The list holds a default-services section cut to five
 * entries plus a load-more row, then an options section with three toggle rows, then a
 * custom-services section ending in an add row. Every change copies or maps
 * diffUtilCallback.newItems, diffs the result on the default dispatcher and applies it through
 * notifyAdapter. Selected ids and the three option flags are edited locally, compared against
 * serviceProvider by isFieldValid and handed to navigator by submitSelection. refreshServices must
 * emit once before retryPendingLoad does anything.
 */
package app.presenter

import androidx.recyclerview.widget.DiffUtil
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.intent.Navigator2
import app.logging.GlobalLogger
import app.res.CardConstants
import app.res.ColorIds
import app.res.StringRes
import app.ui.di.FilterState
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.ServiceListLoader
import app.ui.mapper.ServiceMapper
import app.util.UrlPatterns
import app.util.isValidUrl
import app.view.LoginView
import app.viewmodel.BaseViewModel
import app.viewmodel.CreateServiceViewModel
import app.viewmodel.CustomServiceViewModel
import app.viewmodel.LoadMoreServicesViewModel
import app.viewmodel.ServiceData
import app.viewmodel.ServiceHeaderViewModel
import app.viewmodel.ServiceViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import restrictions.ServiceDeleteUseCase
import restrictions.ServiceFlowProvider
import restrictions.ServiceMapUseCase
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ServiceListPresenter internal constructor(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    view: LoginView,
    private val navigator: Navigator2,
    private val serviceProvider: FilterState,
    private val serviceAdapterMapper: ServiceListLoader,
    private val customServiceMapper: ServiceMapper,
    private val getAllServices: ServiceFlowProvider,
    private val createService: ServiceMapUseCase,
    private val diffUtilCallback: SortedListDiffCallback,
    private val adapterCallback: AdapterCallback,
    private val deleteService: ServiceDeleteUseCase,
) : FieldValidationPresenter(dispatchers, view), ItemFinder by resourceProvider {

    private val serviceListView: LoginView = view

    /**
     * Position of the load-more row, set by refreshServices. It is null until the first emission,
     * which makes retryPendingLoad return null.
     */
    private var pageIndex: Int? = null
    /**
     * toMutableSet makes a separate set, so edits here leave serviceProvider.filters intact for
     * the comparison in isFieldValid.
     */
    private var selectedServiceIds = serviceProvider.filters.toMutableSet()

    /**
     * The option flags map crosswise: option2 starts from isEmpty, option3 from isLoading and
     * option1 from isExplicitContentFilterEnabled. isFieldValid and addOptionItems use the same
     * pairing.
     */
    private var option2Enabled = serviceProvider.isEmpty
    private var option3Enabled = serviceProvider.isLoading
    private var option1Enabled = serviceProvider.isExplicitContentFilterEnabled

    /**
     * Default services past the first five from the latest refresh. retryPendingLoad inserts them,
     * and their count is shown on the load-more row.
     */
    private var serviceList: List<BaseViewModel> = emptyList()

    /**
     * Failure handler for addCustomService: it opens setup through navigator and logs the error.
     */
    private inner class ResetErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.openSetup()
            GlobalLogger.shared.error("Error adding custom service", exception)
        }
    }

    /**
     * Failure handler for the delete confirmed in showConfirmation: it logs the error and shows a
     * snackbar with no message.
     */
    private inner class DeleteErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error("Failed to delete services", exception)
            serviceListView.showSnackbar(null)
        }
    }

    /**
     * Failure handler for retryPendingLoad. It only logs, so the list stays unchanged.
     */
    private inner class LoadMoreErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error("Failed to load more services", exception)
        }
    }

    /**
     * Appends the custom header, the given services and the add row, in that order. The add row
     * ends up last, which is the case forEachSelectableItem checks first.
     */
    private fun buildServiceItems(
        itemsList: ArrayList<BaseViewModel>,
        services: List<CustomServiceViewModel>,
    ): ArrayList<BaseViewModel> {
        val text4 = getItemAt(StringRes.customServicesHeader)
        itemsList.add(ServiceHeaderViewModel(text4.value as String))
        itemsList.addAll(services)
        val text5 = getItemAt(StringRes.addServiceTitle)
        itemsList.add(CreateServiceViewModel(text5.value as String))
        return itemsList
    }

    /**
     * Appends the default header, the visible defaults and a load-more row labelled with count.
     * For example, with 12 default services, serviceList holds 7 and count is 7.
     */
    private fun buildItemsWithCount(
        itemsList: ArrayList<BaseViewModel>,
        defaultList: List<BaseViewModel>,
        count: Int,
    ): ArrayList<BaseViewModel> {
        val text4 = getItemAt(StringRes.defaultServicesHeader)
        val str = resourceProvider.quantityString(ColorIds.loadMoreServices)(count, count) as String
        itemsList.add(ServiceHeaderViewModel(text4.value as String))
        itemsList.addAll(defaultList)
        itemsList.add(LoadMoreServicesViewModel(str))
        return itemsList
    }

    /**
     * Row ids 1, 2 and 3 match the indexes handled by setOptionEnabled. The initial checked states
     * come from serviceProvider rather than the local flags.
     */
    private fun addOptionItems(
        itemsList: ArrayList<BaseViewModel>,
    ): ArrayList<BaseViewModel> {
        val text4 = getItemAt(StringRes.optionsHeader)
        itemsList.add(ServiceHeaderViewModel(text4.value as String))

        val text5 = getItemAt(StringRes.firstOptionTitle)
        val enableTitle = text5.value as String
        val item1 = ServiceData.SafeMode(
            1,
            CardConstants.firstOptionIcon
        )
        itemsList.add(ServiceViewModel(item1, enableTitle, serviceProvider.isExplicitContentFilterEnabled))

        val text6 = getItemAt(StringRes.secondOptionTitle)
        val dontPost = text6.value as String
        val item2 = ServiceData.SafeMode(
            2,
            CardConstants.secondOptionIcon
        )
        itemsList.add(ServiceViewModel(item2, dontPost, serviceProvider.isEmpty))

        val text7 = getItemAt(StringRes.thirdOptionTitle)
        val dontRelay = text7.value as String
        val item3 = ServiceData.SafeMode(
            3,
            CardConstants.thirdOptionIcon
        )
        itemsList.add(ServiceViewModel(item3, dontRelay, serviceProvider.isLoading))

        return itemsList
    }


    /**
     * Wraps the cleaned host as a new custom service model for
     * customServiceMapper.buildUpdateParams.
     */
    private fun makeCustomService(url: String): CustomServiceViewModel {
        return CustomServiceViewModel("", url, 0)
    }

    /**
     * Calls item for the add row. In the common case the add row is last and item runs once.
     * Otherwise the list is scanned backwards and item runs for every add row found. Scanning
     * downward keeps the pending indexes valid when the callback inserts at index, because an
     * insert only shifts later items.
     */
    private fun forEachSelectableItem(
        listWithResetStates: MutableList<BaseViewModel>,
        item: (index: Int, p: CreateServiceViewModel) -> Unit,
    ) {
        val lastItem = listWithResetStates.getOrNull(listWithResetStates.lastIndex)
        if (lastItem is CreateServiceViewModel) {
            item(listWithResetStates.lastIndex, lastItem)
            return
        }
        for (i in listWithResetStates.size - 1 downTo 0) {
            val lastNonVpnModelIndex = listWithResetStates[i]
            if (lastNonVpnModelIndex is CreateServiceViewModel) {
                item(i, lastNonVpnModelIndex)
            }
        }
    }

    /**
     * The adapter receives the new items before the update events are dispatched, so those events
     * refer to a list it already holds.
     */
    private fun notifyAdapter(it: DiffUtil.DiffResult) {
        adapterCallback.setItems(diffUtilCallback.newItems)
        it.dispatchUpdatesTo(adapterCallback)
    }

    /**
     * Lowercases the input, trims slashes and whitespace from both ends, then removes matches of
     * the scheme pattern. For example, " Foo.com/ " becomes "foo.com" before the pattern runs.
     */
    private fun extractHost(url: String): String {
        val lowercaseUrl = url.lowercase(Locale.getDefault())
        val host = lowercaseUrl.trim { it == '/' || it.isWhitespace() }
        val base = UrlPatterns.schemePattern
        return base.replace(host, "")
    }

    /**
     * Clears multiSelected on every custom service in the current list. Other rows pass through
     * unchanged, and failures are only logged.
     */
    fun loadCustomServices() {
        flowOf(diffUtilCallback.newItems)
            .map {
                it.map { entity ->
                    if (entity is CustomServiceViewModel) {
                        return@map entity.copy(multiSelected = false)
                    }
                    entity
                }
            }
            .map(diffUtilCallback::diff)
            .flowOn(dispatchers.getDefaultDispatcher())
            .onEach(::notifyAdapter)
            .catch {
                GlobalLogger.shared.error(
                    "Failed to reset multi selectd user services",
                    it
                )
            }.launchIn(this)
    }

    /**
     * An invalid host opens the map screen instead. A valid host is created through the use case
     * off the main thread, mapped back, marked selected, and its cloudId is added to
     * selectedServiceIds before the list is patched.
     */
    fun addCustomService(url: String) {
        val host = extractHost(url)
        if (host.isValidUrl()) {
            launch(ResetErrorHandler()) {
                val item = makeCustomService(host)
                val map = customServiceMapper.buildUpdateParams(null, item)
                val entity = withContext(dispatchers.getDefaultDispatcher()) {
                    createService.updateServices(map)
                }
                val mapService = customServiceMapper.mapService(entity) as CustomServiceViewModel
                val copiedEntity = mapService.copy(selected = true)
                selectedServiceIds.add(copiedEntity.cloudId)
                val result = withContext(dispatchers.getDefaultDispatcher()) {
                    val listWithResetStates = diffUtilCallback.newItems.toMutableList()
                    // For a 10-item list with the add row at 9, the add row is replaced by a copy
                    // with clearEntry set. The new service is then inserted at 9, which pushes the
                    // add row to 10.
                    forEachSelectableItem(listWithResetStates) { index, item ->
                        listWithResetStates[index] = item.copy(clearEntry = true)
                        listWithResetStates.add(index, copiedEntity)
                    }

                    diffUtilCallback.diff(listWithResetStates)
                }
                // onAction wraps only the adapter update; the diff is computed on the default
                // dispatcher first.
                onAction { notifyAdapter(result) }
            }
        } else {
            navigator.openMap()
        }
    }

    //refresh all services case
    fun refreshServices() {
        // Each emission from observeServices rebuilds the whole list. The first five defaults are
        // shown, and the rest are kept in serviceList for retryPendingLoad.
        getAllServices.observeServices()
            .map(serviceAdapterMapper::loadServices)
            .onEach {
                // This runs before the next map, so serviceList.size already reflects this
                // emission when the load-more label is built.
                serviceList = it.defaultServices
                    .drop(5)
            }
            .map {
                val defaultList = it.defaultServices
                    .take(5)
                // The extra 8 covers three headers, the load-more row, three option rows and the
                // add row.
                val withCount = ArrayList<BaseViewModel>(
                    defaultList.size + it.customServices.size + 8
                )
                // With five defaults, the list holds the header at 0, the defaults at 1 to 5 and
                // load-more at 6, giving size 7 and pageIndex 6.
                pageIndex = buildItemsWithCount(withCount, defaultList, serviceList.size)
                    .size - 1
                buildServiceItems(
                    addOptionItems(withCount),
                    it.customServices
                )
            }
            .map(diffUtilCallback::diff)
            .flowOn(dispatchers.getDefaultDispatcher())
            .onEach(::notifyAdapter)
            .catch {
                GlobalLogger.shared.error(
                    "Failed to get all services for screentime service list",
                    it
                )
            }.launchIn(this)
    }

    /**
     * Replaces the load-more row at pageIndex with the held-back defaults. It returns the launched
     * job, or null when no refresh has run yet.
     */
    fun retryPendingLoad(): Job? {
        return pageIndex?.let {
            launch(LoadMoreErrorHandler()) {
                val moreServices = withContext(dispatchers.getDefaultDispatcher()) {
                    val listWithResetStates = diffUtilCallback.newItems.toMutableList()
                    listWithResetStates.removeAt(it)
                    listWithResetStates.addAll(it, serviceList)
                    diffUtilCallback.diff(listWithResetStates)
                }
                notifyAdapter(moreServices)
            }
        }
    }

    /**
     * Only the custom service whose cloudId matches gets the new multiSelected value. An unknown
     * id leaves the list equal, so the diff is empty.
     */
    fun setServiceSelected(cloudId: String, selected: Boolean) {
        flowOf(diffUtilCallback.newItems)
            .map {
                it.map { entity ->
                    if (entity is CustomServiceViewModel && entity.cloudId == cloudId) {
                        return@map entity.copy(multiSelected = selected)
                    }
                    entity
                }
            }
            .map(diffUtilCallback::diff)
            .flowOn(dispatchers.getDefaultDispatcher())
            .onEach(::notifyAdapter)
            .catch {
                GlobalLogger.shared.error(
                    "Failed to multi select service with id = $cloudId",
                    it
                )
            }.launchIn(this)
    }

    /**
     * Passes the selection as a list, with the flags in the order option2, option3, option1.
     */
    fun submitSelection() {
        navigator.showSettings(
            selectedServiceIds.toList(),
            option2Enabled,
            option3Enabled,
            option1Enabled
        )
    }

    /**
     * Indexes other than 1, 2 and 3 are ignored, and the change is applied inside onAction.
     */
    fun setOptionEnabled(index: Int, enabled: Boolean) = onAction {
        when (index) {
            1 -> option1Enabled = enabled
            2 -> option2Enabled = enabled
            3 -> option3Enabled = enabled
        }
    }

    /**
     * selectedServiceIds is a set, so adding an id twice or removing an absent one has no effect.
     */
    fun toggleServiceSelection(cloudId: String, isSelected: Boolean) = onAction {
        if (isSelected) {
            selectedServiceIds.add(cloudId)
        } else {
            selectedServiceIds.remove(cloudId)
        }
    }

    /**
     * navigator.showOption receives count and two callbacks. Confirm deletes every multi-selected
     * custom service, then updates the list and shows login. Cancel only shows login.
     */
    fun showConfirmation(count: Int) {
        navigator.showOption(
            count,
            {
                launch(DeleteErrorHandler()) {
                    val itemsAfterDeletion = withContext(dispatchers.getDefaultDispatcher()) {
                        val userServicesToBeDeleted =
                            diffUtilCallback.newItems
                                .filter { it is CustomServiceViewModel && it.multiSelected }
                                .map { it as CustomServiceViewModel }

                        // Deletes run one at a time. If one throws, the earlier ones are already
                        // gone, the list is not updated and DeleteErrorHandler runs.
                        userServicesToBeDeleted.forEach {
                            deleteService.deleteService(it.cloudId)
                            selectedServiceIds.remove(it.cloudId)
                        }

                        val listWithResetStates = diffUtilCallback.newItems.toMutableList()
                        // The removed entries are the same objects taken from newItems, so
                        // removeAll matches them.
                        listWithResetStates.removeAll(userServicesToBeDeleted)
                        diffUtilCallback.diff(listWithResetStates)
                    }
                    onAction {
                        notifyAdapter(itemsAfterDeletion)
                        serviceListView.showLogin()
                    }
                }
            },
            {
                serviceListView.showLogin()
            }
        )
    }

    /**
     * Returns true when the selected ids or any option flag differ from serviceProvider. Toggling
     * an id on and back off restores equality and returns false.
     */
    override fun isFieldValid(): Boolean {
        var hasChanges = serviceProvider.filters != selectedServiceIds
        hasChanges = hasChanges or (serviceProvider.isEmpty != option2Enabled)
        hasChanges = hasChanges or (serviceProvider.isLoading != option3Enabled)
        hasChanges = hasChanges or (serviceProvider.isExplicitContentFilterEnabled != option1Enabled)
        return hasChanges
    }
}
