/*
 * Presenter for choosing devices by MAC address: it loads the device list once, maps and sorts it
 * by name, and fills an adapter, while keeping a working set of selected MACs seeded from the
 * selection holder's String items. Selection changes go through onAction, the validity check
 * compares the holder's items with that set, and saving hands the set to the navigator.
 */
package app.presenter

import app.diff.AdapterCallback
import app.coroutines.Dispatchers
import app.flow.sortedByCollator
import app.logging.GlobalLogger
import app.ui.mapper.ScreentimeMacMapper
import app.intent.ScreentimeDeviceNavigator as Navigator
import app.ui.di.SelectionHolder
import app.view.ToggleView
import app.device.DeviceOverviewUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ScreentimeDevicesPresenter constructor(
    private val dispatchers: Dispatchers,
    private val view: ToggleView,
    private val navigator: Navigator,
    private val deviceAdapterItemMapper: ScreentimeMacMapper,
    private val screentimeMacsProvider: SelectionHolder,
    private val adapterCallback: AdapterCallback,
    private val getAllDevicesUseCase: DeviceOverviewUseCase
) : FieldValidationPresenter(dispatchers, view) {

    // Internal state
    private val selectedMacs =
        screentimeMacsProvider.getSelectedItems().filterIsInstance<String>().toMutableSet()

    fun observeDevices() {
        // Only the first emitted list is used, so later device changes are not shown; flowOn moves
        // the mapping and sorting above it onto the default dispatcher.
        getAllDevicesUseCase.observeDevicesWithStats()
            .take(1)
            .map { list ->
                list.map { deviceAdapterItemMapper.mapScreentimeMac(it) }
            }
            .sortedByCollator { it.name }
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { list ->
                adapterCallback.setItems(list)
                // The whole list is reported as one insertion from index 0, for example five
                // devices give onInserted(0, 5); the toggle is on only when at least one device
                // exists.
                adapterCallback.onInserted(0, list.size)
                view.setToggle(list.isNotEmpty())
            }
            .catch { error ->
                GlobalLogger.shared.error(
                    "Error retrieving or parsing devices for Screentime device list",
                    error
                )
            }
            .launchIn(this)
    }

    // Hands the selected MACs to the navigator
    fun saveSelection() {
        navigator.finishWithSelection(selectedMacs.toList())
    }

    // Adds or removes a device's MAC from the selection
    fun setDeviceSelected(mac: String, isSelected: Boolean) {
        onAction { updateSelection(isSelected, mac) }
    }

    private fun updateSelection(
        isSelected: Boolean,
        mac: String
    ) {
        if (isSelected)
            selectedMacs.add(mac)
        else
            selectedMacs.remove(mac)
    }

    /**
     * Valid only when the holder's items are not equal to the working set.
     */
    override fun isFieldValid(): Boolean =
        screentimeMacsProvider.getSelectedItems() != selectedMacs
}
