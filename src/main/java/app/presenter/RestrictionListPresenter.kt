/*
 * Loads the restrictions stored for one device MAC address and keeps a list adapter in step with
 * them. Each emission is cached by cloud id, mapped to list items and diffed on the default
 * dispatcher, then applied to the view and adapter. openRestriction looks up its restriction in
 * that cache. Toggling goes to the inherited setRestrictionEnabled.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.intent.RestrictionNavigator
import app.logging.GlobalLogger
import app.ui.mapper.RestrictionScheduleMapper
import app.ui.mapper.RestrictionViewModelMapper
import app.view.OfflineView
import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import restrictions.RestrictionsByMac
import restrictions.SetRestrictionEnabled

class RestrictionListPresenter(
    private val dispatchers: Dispatchers,
    toggleRestriction: SetRestrictionEnabled,
    private val view : OfflineView,
    private val navigator: RestrictionNavigator,
    private val getRestrictionsForDeviceByMac: RestrictionsByMac,
    private val listItemMapper: RestrictionScheduleMapper,
    private val restrictionMapper: RestrictionViewModelMapper,
    private val diffProcessor: SortedListDiffCallback,
    private val updateCallback: AdapterCallback
) : BaseRestrictionListViewModel(dispatchers, toggleRestriction, diffProcessor, updateCallback) {

    /**
     * Each emission replaces the whole map, so a cloud id that drops out of the latest list can no
     * longer be opened. The map stays empty until the first emission arrives.
     */
    private var restrictionsByCloudId: Map<String, Restriction> = emptyMap()

    fun loadRestrictions(macAddress: String) {
        // Caches every emitted restriction by its cloud id before mapping the list to items
        val restrictionsFlow = getRestrictionsForDeviceByMac.flowForMac(macAddress)
            .onEach { stored ->
                restrictionsByCloudId = stored.associate { it.restriction.cloudId to it.restriction }
            }
            .map { list -> list.map { listItemMapper.toDeviceSummary(it) } }

        // Each item list travels with its own diff, so the collector never applies a diff to a
        // different list.
        val diffFlow = restrictionsFlow
            .map { items -> items to diffProcessor.diff(items) }

        // flowOn moves the mapping and diffing above it onto the default dispatcher. The onEach
        // below runs in this presenter's own scope.
        diffFlow
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { (items, diff) ->
                view.setOffline(restrictionsByCloudId.isNotEmpty())
                // The new items are set on the callback before the diff is dispatched to that same
                // callback.
                updateCallback.setItems(items)
                diff.dispatchUpdatesTo(updateCallback)
            }
            .catch { GlobalLogger.e("Error retrieving Screentime Rules for Device with Mac Address = $macAddress", it) }
            .launchIn(this)
    }

    fun openRestriction(cloudId: String) {
        launch {
            // An unknown cloud id, or any id requested before the first emission, ends the
            // coroutine without navigating.
            val restriction = restrictionsByCloudId[cloudId] ?: return@launch
            // If the mapper returns null, no navigation happens.
            restrictionMapper.toViewModel(restriction)?.let(navigator::openRestriction)
        }
    }

    fun onRestrictionToggled(cloudId: String, enabled: Boolean) {
        setRestrictionEnabled(cloudId, enabled)
    }

}
