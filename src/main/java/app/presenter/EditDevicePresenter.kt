/*
 * Runs an edit screen for one device. loadDevice resolves the device as a flow, stores each new
 * emission as both the baseline and the working copy, checks its name, and turns its category into
 * a list of category rows whose diff goes to the adapter callback. onNameChanged and
 * selectCategory change the working copy. isFieldValid compares the working copy with the baseline
 * and the latest name check. saveDevice sends the working copy to the attribute updater, resets
 * the baseline, and navigates back. loadDevice should run first, since it seeds the category rows
 * and the device state.
 */
package app.presenter

import androidx.recyclerview.widget.DiffUtil
import app.res.R
import app.category.DeviceCategory
import app.coroutines.Dispatchers
import app.device.DeviceAttributeUpdater
import app.device.RouterDeviceResolver
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.intent.EditDeviceNavigator
import app.logging.GlobalLogger
import app.model3.EditDeviceModel
import app.network.validation.NameValidator as DeviceNameValidator
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.DeviceMapper
import app.validation.ValidationResult
import app.view.TrackInfoView
import app.viewmodel.DeviceCategoryViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * Presenter for the Edit Device screen.
 */
class EditDevicePresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val editDeviceNavigator: EditDeviceNavigator,
    private val view: TrackInfoView,
    private val mapper: DeviceMapper,
    private val getDevice: RouterDeviceResolver,
    private val deviceNameValidator: DeviceNameValidator,
    private val diffUtilProcessor: SortedListDiffCallback,
    private val updateAdapterCallback: AdapterCallback,
    private val updateDevice: DeviceAttributeUpdater
) : FieldValidationPresenter(
    dispatchers,
    view,
    firstAction = editDeviceNavigator::goBack,
    secondAction = editDeviceNavigator::hideLoading
), ItemFinder by resourceProvider {

    /**
     * Message shown as the track error whenever a name check fails.
     */
    private val deviceName: String by resourceProvider.getItemAt(R.string.invalid_device_name)

    /**
     * Baseline from the last load or successful save, compared against device in isFieldValid.
     */
    private var initialDevice: EditDeviceModel? = null
    /**
     * Working copy that name and category edits change; saveDevice does nothing while it is null.
     */
    private var device: EditDeviceModel? = null
    /**
     * Outcome of the latest finished name check; while it is null, isFieldValid is false.
     */
    private var validationResult: ValidationResult? = null

    override fun isFieldValid(): Boolean {
        // Uses equals on the models, so picking the category the device already had makes the copy
        // equal to the baseline again, and the result is false.
        return initialDevice != device && validationResult?.isValid == true
    }

    private fun postInitialState(device: EditDeviceModel?) = onAction { this.initialDevice = device }
    private fun postDeviceState(device: EditDeviceModel?) = onAction { this.device = device }

    /**
     * Sets the new list on the callback before dispatching the update events, so those events
     * apply to the list they describe.
     */
    private fun publishDiffResult(result: DiffUtil.DiffResult) {
        updateAdapterCallback.setItems(diffUtilProcessor.newItems)
        result.dispatchUpdatesTo(updateAdapterCallback)
    }

    /**
     * Runs the check on the default dispatcher and then shows or clears the error. onValid runs
     * only when the name passes. The result is stored and the view notified either way. If the
     * check throws, it is only logged and validationResult keeps its previous value.
     */
    private fun validateDeviceName(name: String?, onValid: ((String?) -> Unit)?) {
        launch(CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Error validating Device Name.", throwable)
        }) {
            val validation = withContext(getDispatchers().defaultDispatcher()) { deviceNameValidator.validateName(name) }
            if (validation.isValid) {
                view.showTrackError(null)
                onValid?.invoke(name)
            } else {
                view.showTrackError(deviceName)
            }
            validationResult = validation
            notifyView()
        }
    }

    /**
     * Loads the Device identified by [cloudId] and [macAddress] and shows it.
     *
     * @param cloudId the cloud identifier of the Device.
     * @param macAddress the MAC address of a Device
     */
    fun loadDevice(cloudId: String, macAddress: String) {
        // Seeds every category as unselected, so the list is filled and selectCategory has rows
        // before any device arrives.
        diffUtilProcessor.pushItems(DeviceCategory.values().map {
                DeviceCategoryViewModel(it, false)
            }
        )
        updateAdapterCallback.setItems(diffUtilProcessor.newItems)
        // Retrieve the Device while specifying which dispatcher to handle each emission in.
        getDevice.resolveDevice(cloudId, macAddress)
            .map { mapper.toDeviceEntity(it) as EditDeviceModel }
            .distinctUntilChanged()
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { device ->
                postInitialState(device)
                // Baseline and working copy get the same object, so isFieldValid is false right
                // after a load. A later distinct emission overwrites both and discards unsaved
                // edits.
                postDeviceState(device)
                // Validate the Device Name and update the view
                validateDeviceName(device.name) { view.showTrackInfo(it) }
            }
            // Post state updates on the main thread
            .flowOn(getDispatchers().mainDispatcher())
            // Skip Devices without a Category
            .filter { device -> device.category != null }
            // Process category field on a defaultDispatcher.
            .map { device ->
                DeviceCategory.values().map { deviceCategory ->
                    DeviceCategoryViewModel(deviceCategory, deviceCategory == device.category)
                }
            }
            .map { diffUtilProcessor.diff(it) }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { publishDiffResult(it) }
            .catch {
                // Catch only covers the upstream stages; after an error the flow completes and no
                // further device updates arrive.
                GlobalLogger.shared.error(
                    "Error retrieving Device with cloudId = $cloudId for Edit Device Screen.",
                    it
                )
            }
            .launchIn(this)
    }

    /**
     * Saves the edited Device's name and category.
     */
    fun saveDevice() {
        // Does nothing until loadDevice has emitted at least one device. The loading dialog shows
        // while the update runs; a failed save reports back through the snackbar in the exception
        // handler, and a saved one goes back.
        device?.let { device ->
            editDeviceNavigator.showLoading()
            launch(CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error(
                    "Error updating Device with cloudId = ${device.cloudId}.",
                    throwable
                )
                // On failure the screen stays open and the baseline is unchanged, so the edits can
                // be saved again.
                view.showSnackbar(null)
                editDeviceNavigator.hideLoading()
            }) {
                withContext(getDispatchers().defaultDispatcher()) {
                    // Category is sent lowercased in the default locale, or null when the device
                    // has none.
                    updateDevice.updateDeviceAttributes(
                        deviceMac = device.cloudId,
                        deviceName = device.name,
                        // Sending API friendly category values
                        deviceCategory = device.category?.apiValue?.lowercase(Locale.getDefault())
                    )
                }
                // Resetting the baseline to the saved copy makes isFieldValid false again before
                // leaving.
                postInitialState(device)
                editDeviceNavigator.hideLoading()
                editDeviceNavigator.goBack()
            }
        }
    }

    fun selectCategory(category: DeviceCategory) {
        launch(CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Error updating the selected category to $category.", throwable)
        }) {
            val result = withContext(getDispatchers().defaultDispatcher()) {
                // Rebuilds the current rows with only the matching one active. With A, B, C and B
                // active, selecting C gives A off, B off, C on.
                diffUtilProcessor.diff(diffUtilProcessor.newItems.filterIsInstance<DeviceCategoryViewModel>().map { deviceCategoryViewModel ->
                    deviceCategoryViewModel.copy(
                        activated = deviceCategoryViewModel.category == category
                    )
                })
            }
            // Leaves device null when nothing has been loaded yet.
            onAction { postDeviceState(device?.copy(category = category)) }
            publishDiffResult(result)
        }
    }

    /**
     * The working copy gets the new name only when it passes the check. An invalid name leaves the
     * old one in place but makes isFieldValid false.
     */
    fun onNameChanged(name: String) = validateDeviceName(name) { validName ->
        postDeviceState(device?.copy(name = validName ?: name))
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // Also closes the loading dialog that saveDevice opened.
        editDeviceNavigator.hideLoading()
    }
}
