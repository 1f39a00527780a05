/*
 * Loads devices that have no static lease, maps each one to a reservation view model, and
 * publishes them to an adapter. The list shows an online section followed by an offline section,
 * each under a header carrying its count and sorted by name. Mapping, grouping and diffing run on
 * the default dispatcher, while the adapter update and the view toggle happen in the collector.
 * Errors are logged. Saving a model stores it in the value holder before the editor opens.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.device.StaticLeaseDeviceUseCase
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.intent.DhcpDeviceListNavigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.di.ValueHolder
import app.ui.mapper.DhcpEntryMapper
import app.view.ToggleListener
import app.viewmodel.BaseViewModel
import app.viewmodel.DeviceItemHeaderModel
import app.viewmodel.DhcpReservationViewModel
import java.text.Collator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DhcpDeviceListPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: ToggleListener,
    private val navigator: DhcpDeviceListNavigator,
    private val mapper: DhcpEntryMapper,
    private val getAllDevicesWithoutDhcpReservations: StaticLeaseDeviceUseCase,
    private val diffUtilProcessor: SortedListDiffCallback,
    private val updateAdapterCallback: AdapterCallback,
    private val editableModelProvider: ValueHolder
) : ScopedPresenter(dispatchers), ItemFinder {

    /**
     * Both label functions are built once, at construction. singularTitle formats the online
     * header and pluralTitle the offline header, each taking the size of its group.
     */
    private val singularTitle: (Int) -> String = createLabelFunction(StringRes.onlineDevicesTitle)
    private val pluralTitle: (Int) -> String = createLabelFunction(StringRes.offlineDevicesTitle)

    fun saveModel(model: DhcpReservationViewModel) {
        editableModelProvider.accept(model)
        navigator.openEditor()
    }

    /**
     * This is called from the field initialisers, which is safe because Kotlin assigns constructor
     * properties such as resourceProvider before those initialisers run.
     */
    fun createLabelFunction(res: Int): (Int) -> String {
        return resourceProvider.formattedString(res)
    }

    fun loadDevices() {
        getAllDevicesWithoutDhcpReservations.observeDevicesWithoutStaticLease()
            .map { devices -> devices.map { dhcpDevice -> mapper.buildDhcpEntry(dhcpDevice) } }
            .map {
                // Online devices first, then offline ones, each group under its own header
                val (online, offline) = it.partition { it.isOnline }

                // The inner call fills a fresh list with the online group, and the outer call
                // appends the offline group to that same list. toList then copies the result into
                // a read-only list.
                appendSortedItems(appendSortedItems(arrayListOf(), online, true),
                    offline, false).toList()
            }
            .map { items -> items to diffUtilProcessor.awaitDiff(items) }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { (items, result) ->
                updateAdapterCallback.setItems(items)
                result.dispatchUpdatesTo(updateAdapterCallback)
                // The list includes headers, so size > 1 holds exactly when at least one device
                // exists. For example, a single online device gives a header plus that device, so
                // size is 2.
                view.onToggle(items.size > 1)
            }
            .catch { e -> GlobalLogger.error("Error retrieving all Dhcp Devices.", e) }
            .launchIn(this)
    }

    /**
     * Both ItemFinder lookups delegate straight to resourceProvider.
     */
    override fun getItemAt(key: Int): Lazy<String> {
        return resourceProvider.getItemAt(key)
    }

    override fun findItem(key: Int): Lazy<Int> {
        return resourceProvider.findItem(key)
    }

    private fun appendSortedItems(
        list: ArrayList<BaseViewModel>,
        items: List<DhcpReservationViewModel>,
        isOnline: Boolean
    ): ArrayList<BaseViewModel> {
        // An empty group adds neither a header nor items, so with no offline devices the list ends
        // after the online section.
        if (items.isNotEmpty()) {
            // For example, three online devices produce a header from singularTitle(3).
            list.add(DeviceItemHeaderModel((if (isOnline) singularTitle else pluralTitle)(items.size)))

            // The default-locale Collator orders names by locale rules rather than by raw string
            // comparison.
            val collator = Collator.getInstance()
            // A device with a null name sorts by its formatted MAC, interleaved with the named
            // devices.
            val names = { device: DhcpReservationViewModel ->
                 device.name ?: device.formattedMac
            }
            list.addAll(items.sortedWith { lhs, rhs ->
                collator.compare(names(lhs), names(rhs))
            })
        }

        return list
    }
}
