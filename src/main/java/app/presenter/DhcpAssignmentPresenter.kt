/*
 * Shows port-forwarding devices with a manual-input entry at the end, and assigns static DHCP
 * addresses. observeDevices collects device listings and caches each listing's MAC-to-IP
 * assignment map. It maps the devices, sorts them by display name and appends the manual entry. It
 * then computes a diff off the main dispatcher and passes items and diff to the adapter callback.
 * assignDhcpStatic uses the cached map: it shows a known address directly, and otherwise syncs
 * once the navigator is ready.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.device.DeviceListBuilder
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.sortedByCollator
import app.flow.startWith
import app.intent.PortForwardingNavigator2
import app.logging.GlobalLogger
import app.network.model.PortForwardingDeviceWrapper
import app.res.StringRes
import app.router.DhcpAssignmentSyncer
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.DeviceOrbInfoMapper
import app.view.BaseView
import app.viewmodel.PortForwardingDeviceViewModel
import app.viewmodel.PortForwardingManualInputViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DhcpAssignmentPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: BaseView,
    private val navigator: PortForwardingNavigator2,
    private val addNewDhcpStaticAssignment: DhcpAssignmentSyncer,
    private val getPortForwardingDevices: DeviceListBuilder,
    private val mapper: DeviceOrbInfoMapper,
    private val diffUtilProcessor: SortedListDiffCallback,
    private val updateAdapterCallback: AdapterCallback
) : ScopedPresenter(dispatchers), ItemFinder {

    /**
     * Keyed by MAC address and written by both observeDevices and retryAssignment. It is empty
     * until the first listing arrives, so any earlier assignDhcpStatic call always syncs.
     */
    private var dhcpAssignments = emptyMap<String, String>()

    /**
     * Used only by retryAssignment's coroutine. On failure the hideLoading after the sync is
     * skipped, so this handler must hide loading itself.
     */
    private inner class AssignmentErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error("Error setting DhcpStaticAssignments on Usersite.", exception)
            navigator.hideLoading()
            view.showSnackbar(null)
        }
    }

    /**
     * One shared instance serves as the initial list and as the last item of every later list.
     */
    private val lazyAdapter: Lazy<PortForwardingManualInputViewModel> = lazy { createAdapter() }

    override fun getItemAt(index: Int): Lazy<String> = resourceProvider.getItemAt(index)

    override fun findItem(index: Int): Lazy<Int> = resourceProvider.findItem(index)

    override fun onLoadingFinished() {
        super.onLoadingFinished()

        navigator.hideLoading()
    }

    private val adapter
        get() = lazyAdapter.value

    private fun createAdapter(): PortForwardingManualInputViewModel {
        return PortForwardingManualInputViewModel(getItemAt(StringRes.portForwardingManualInput).value)
    }

    /**
     * This is the sort key, and a device with no name sorts by its IP address.
     */
    private fun getDisplayName(item: PortForwardingDeviceViewModel) = item.name ?: item.ipAddress

    fun assignDhcpStatic(macAddress: String, ipAddress: String) {
        val existingAssignment = dhcpAssignments[macAddress]

        if (existingAssignment == null) {
            navigator.runWhenReady {
                retryAssignment(macAddress, ipAddress)
            }
        } else {
            navigator.showIpAddress(existingAssignment)
        }
    }

    fun observeDevices() {
        getPortForwardingDevices.observeDeviceListing()
            .onEach {
                // The map is cached before the listing is narrowed to devices, so assignDhcpStatic
                // sees the latest assignments.
                @Suppress("UNCHECKED_CAST")
                dhcpAssignments = it.dhcpStaticAssignmentMap as Map<String, String>
            }.map {
                it.devices
            }.map {
                it.map { mapper.mapDeviceInfo(it as PortForwardingDeviceWrapper) }
            }.sortedByCollator { getDisplayName(it) }
            // The manual input entry always stays last, and is shown before any device arrives
            .map { it.plus(adapter) }
            .startWith(listOf(adapter))
            // The list is taken with its diff: the next diff may already be under way when this one is applied.
            .map { diffUtilProcessor.diff(it) to diffUtilProcessor.newItems }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { (result, items) ->
                updateAdapterCallback.setItems(items)
                // Items are set before updates are dispatched, so the callback already holds the
                // new list when the change events arrive.
                result.dispatchUpdatesTo(updateAdapterCallback)
            }.catch {
                // After catch handles an error the upstream flow has completed, so no further
                // listings are collected.
                GlobalLogger.shared.error("Error retrieving all Devices with Ip Addresses.", it)
            }.launchIn(this)
    }

    private fun retryAssignment(macAddress: String, ipAddress: String) {
        // Exceptions here go to AssignmentErrorHandler, which logs them, hides loading and shows a
        // snackbar.
        launch(AssignmentErrorHandler()) {
            navigator.showLoading()
            // The syncer gets the current map and its result replaces the whole map.
            dhcpAssignments = withContext(getDispatchers().defaultDispatcher()) {
                addNewDhcpStaticAssignment.syncStaticAssignments(dhcpAssignments, macAddress, ipAddress)
            }
            navigator.hideLoading()
            // If the returned map has no entry for the MAC, the requested ipAddress is shown
            // instead.
            navigator.showIpAddress(dhcpAssignments[macAddress] ?: ipAddress)
        }
    }
}
