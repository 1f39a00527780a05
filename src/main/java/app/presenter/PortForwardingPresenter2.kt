/*
 * Drives an add-or-edit form for one port-forwarding rule held in ruleProvider, whose stored value
 * decides edit mode once at construction. loadForm fills the view from the stored rule or resets
 * it to a blank rule. submitForm parses the text fields and validates them, and only when every
 * field passes does it write an updated copy into the holder's current value; each field's result
 * then becomes a message on the view. saveChanges, updateIpAddress and the confirmed delete send
 * the rule to the router on the default dispatcher, and failures go to exception handlers that log
 * them and report to the user. checkTomahawk must run before submitForm, because deviceType stays
 * null until it does and validation then treats the device as not TOMAHAWK.
 */
package app.presenter

import android.content.Context
import app.coroutines.Dispatchers
import app.device2.ProductLine
import navigation.PortRuleActions as Navigator3
import app.logging.GlobalLogger
import app.portforwarding.PortForwardingProtocol as Protocol
import app.network.validation.PortForwardingValidator
import app.network.validation.PortForwardingValidator.PortForwardingField
import app.res.StringRes
import app.router.DeletePortForwardingRule
import app.router.PortForwardingUpdater
import app.router.PortForwardingUpdater2
import app.unit.issues.AccountRegionProvider
import app.validation.ValidationResult
import app.markers.PoolLimitError as PortValidationResult
import app.validation.isValid
import app.viewmodel.endPort
import app.view.PlaybackView
import app.viewmodel.PortForwardingRuleViewModel
import app.ui.di.ResourceProvider
import app.ui.di.ItemFinder as StringResources
import app.ui.di.ValueHolder
import app.util.BandFilter
import app.util.orZero
import com.norrovex.quasar.exception.PortForwardingItemException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Maps each form field to its result; a missing map or a null entry reaches the show*Status
 * methods as null, which clears that field's message.
 */
private typealias PortForwardingResult = Map<PortForwardingField, ValidationResult?>

typealias PortForwardingItemViewModelHolder = ValueHolder

/**
 * Casts the holder's value, so a non-null value of another type throws ClassCastException instead
 * of returning null.
 */
private fun ValueHolder.getValue2() = value as PortForwardingRuleViewModel?

class PortForwardingPresenter2(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val context: Context,
    private val view: PlaybackView,
    private val ruleProvider: PortForwardingItemViewModelHolder,
    private val navigator: Navigator3,
    private val createPortForwardingItem: PortForwardingUpdater,
    private val updatePortForwardingItem: PortForwardingUpdater2,
    private val deletePortForwardingItem: DeletePortForwardingRule,
    private val portForwardingRuleValidator: PortForwardingValidator,
    private val getUnitType: AccountRegionProvider,
) : FieldValidationPresenter(dispatchers, view, { navigator.showDialog() }, { navigator.finishFlow() }),
    StringResources by resourceProvider {

    // Read once at construction, so changing the holder's stored value later does not switch
    // between add and edit mode.
    val isEditing: Boolean = ruleProvider.getValue2() != null

    private val addTitle by getItemAt(StringRes.addTitle)

    private val editTitle by getItemAt(StringRes.editTitle)

    // Formatted with 1 and 65535, the full port-number range, and cast to String, so a non-String
    // result throws at construction.
    private val portRangeHint =
        formattedStrings(StringRes.portRangeHint).invoke(arrayOf(1, 65535)) as String

    private val externalStartPortError by getItemAt(StringRes.externalStartPortError)

    private val existingPortError by getItemAt(StringRes.existingPortError)

    private val overlapError by getItemAt(StringRes.overlapError)

    private val internalPortError by getItemAt(StringRes.internalPortError)

    private val endPortError by getItemAt(StringRes.endPortError)

    private val tomahawkWarning by getItemAt(StringRes.tomahawkWarning)

    // Set only by checkTomahawk and read by applyValidation to pass the TOMAHAWK flag to the
    // validator.
    private var deviceType: ProductLine? = null
    // Null until the first applyValidation, and isFormValid and isFormChangedAndValid pass it to
    // isValid as it is.
    private var validationResult: PortForwardingResult? = null

    fun formattedStrings(id: Int) = resourceProvider.formattedStrings(id)

    fun checkTomahawk() {
        // Fetched again on each call, so a later call can replace the device type used by
        // validation.
        deviceType = getUnitType.getAccountRegion()

        if (deviceType == ProductLine.TOMAHAWK) {
            view.showPlayback()
            view.showPlaybackTitle(tomahawkWarning)
        }
    }

    fun onDeleteRequested() {
        // Deletion runs only from the confirmation callback, so no request is sent unless the user
        // confirms.
        navigator.confirm { deleteSelectedItem() }
    }

    private fun deleteSelectedItem() {
        // Deletes the stored rule, not the edited current value, so unsaved edits do not change
        // which rule the router removes.
        val item = ruleProvider.getValue2()
        if (item != null) {
            // On failure, progress is hidden and a snackbar with a null message is shown; refresh
            // is skipped.
            launch(CoroutineExceptionHandler { _, ex ->
                GlobalLogger.shared.error("Error deleting PortForwardingItem.", ex)
                navigator.hideProgress()
                view.showSnackbar(null)
            }) {
                navigator.showProgress()
                // Only the router call runs on the default dispatcher; hideProgress and refresh
                // run after it returns, on the launch's own context.
                withContext(getDispatchers().defaultDispatcher) {
                    // Identifies the rule by its stored fields, with the end of the external range
                    // as the end port.
                    deletePortForwardingItem.deletePortForwardingRule(
                        item.ipAddress,
                        item.protocol.label,
                        item.externalPort,
                        item.getExternalRange().endPort(),
                        item.internalPort,
                        item.description
                    )
                }
                navigator.hideProgress()
                navigator.refresh()
            }
        }
    }

    // Only the two known exception types map to field messages; any other throwable gets a
    // snackbar with a null message.
    private fun showErrorMessage(e: Throwable) {
        when (e) {
            is PortForwardingItemException.ExternalPortAlreadyExists -> {
                view.showPlaybackStatus(existingPortError)
            }

            is PortForwardingItemException.ExternalPortRangeOverlap -> {
                view.showPlaybackNote(overlapError)
            }

            else -> {
                view.showSnackbar(null)
            }
        }
    }

    private fun isFormValid() = isValid(validationResult)

    // In edit mode the form also has to differ from the stored rule, compared with equals through
    // !=, so resubmitting unchanged values stays invalid.
    private fun isFormChangedAndValid() =
        isValid(validationResult) && ruleProvider.getValue2() != ruleProvider.getCurrent()

    private fun resetForm() {
        // Accepts a blank rule with zero ports and TCP_AND_UDP, and then sets both protocol flags
        // to true so the view agrees with that protocol.
        ruleProvider.accept(
            PortForwardingRuleViewModel(
                "", "", null, Protocol.TCP_AND_UDP, 0, 0, 0
            )
        )
        view.setPlaybackEnabled(false)
        view.setPlaybackFlags(true, true)
        view.showPlaybackLabel(addTitle)
    }

    private fun populateForm() {
        val item = ruleProvider.getValue2()
        if (item != null) {
            view.hidePlayback()
            // The multiple-ports control is enabled only when the stored rule spans a range, and
            // only then are the two end-port fields filled.
            view.setPlaybackEnabled(item.hasMultiplePorts())
            view.showPlaybackHint(item.externalPort.toString())
            view.showPlaybackSubtitle(item.internalPort.toString())
            if (item.hasMultiplePorts()) {
                view.showPlaybackInfo(item.getExternalRange().endPort().toString())
                view.showPlaybackArtist(item.getInternalRange().endPort().toString())
            }
            // The first flag is TCP and the second is UDP; TCP_AND_UDP sets both.
            view.setPlaybackFlags(
                item.protocol == Protocol.TCP || item.protocol == Protocol.TCP_AND_UDP,
                item.protocol == Protocol.UDP || item.protocol == Protocol.TCP_AND_UDP
            )
            view.showPlaybackError(item.description)
            view.showPlaybackLabel(editTitle)
        }
    }

    // The end-port field can show four messages; the two start fields below handle only Detached
    // and Flapping, and every other result clears the field.
    private fun showEndPortStatus(result: ValidationResult?) {
        val message = when (result) {
            PortValidationResult.Detached -> {
                portRangeHint
            }
            PortValidationResult.Retired -> {
                externalStartPortError
            }
            PortValidationResult.Throttled -> {
                endPortError
            }
            PortValidationResult.Flapping -> {
                internalPortError
            }
            else -> null
        }
        view.showPlaybackNote(message)
    }

    private fun showExternalStartStatus(result: ValidationResult?) {
        val message = when (result) {
            PortValidationResult.Detached -> {
                portRangeHint
            }
            PortValidationResult.Flapping -> {
                internalPortError
            }
            else -> null
        }
        view.showPlaybackStatus(message)
    }

    private fun showInternalStartStatus(result: ValidationResult?) {
        val message = when (result) {
            PortValidationResult.Detached -> {
                portRangeHint
            }
            PortValidationResult.Flapping -> {
                internalPortError
            }
            else -> null
        }
        view.showPlaybackCover(message)
    }

    private fun applyValidation(
        externalStartPort: Int,
        externalEndPort: Int,
        internalStartPort: Int,
        multiplePortsSelected: Boolean,
        tcpSelected: Boolean,
        udpSelected: Boolean,
        description: String,
    ) {
        // Each call replaces the previous result, so the validity checks always reflect the latest
        // submission.
        validationResult = portForwardingRuleValidator.validate(
            externalStartPort, externalEndPort, internalStartPort, multiplePortsSelected,
            tcpSelected, udpSelected, deviceType == ProductLine.TOMAHAWK, description
        )

        if (isValid(validationResult)) {
            // Exactly one selected box gives that protocol; both boxes, or neither, give
            // TCP_AND_UDP.
            val protocol = when {
                tcpSelected && !udpSelected -> {
                    Protocol.TCP
                }
                !tcpSelected && udpSelected -> {
                    Protocol.UDP
                }
                else -> {
                    Protocol.TCP_AND_UDP
                }
            }
            // If there is no current value, copy is skipped and null is accepted into the holder.
            val item = ruleProvider.getCurrent() as PortForwardingRuleViewModel?
            ruleProvider.accept(
                item?.copy(
                    startPort = externalStartPort,
                    description = BandFilter.sanitize(description),
                    protocol = protocol,
                    rawLocalPort = internalStartPort,
                    portRange = (externalEndPort - externalStartPort).coerceAtLeast(0)
                )
            )
        }
        // The status messages are refreshed even when validation fails, so field errors show, and
        // fields without a result are cleared.
        showExternalStartStatus(validationResult?.get(PortForwardingField.EXTERNAL_START_PORT))
        showInternalStartStatus(validationResult?.get(PortForwardingField.INTERNAL_START_PORT))
        showEndPortStatus(validationResult?.get(PortForwardingField.EXTERNAL_END_PORT))
    }

    // After the base class has handled completion, progress is hidden and the flow is finished.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideProgress()
        navigator.finishFlow()
    }

    fun loadForm() {
        if (isEditing) populateForm() else resetForm()
    }

    fun saveChanges() {
        // old is the stored rule and new is the edited current value; nothing is sent unless both
        // are non-null.
        val old = ruleProvider.getValue2()
        val new = ruleProvider.getCurrent() as PortForwardingRuleViewModel?

        if (old != null && new != null) {
            // On failure the flow is finished before showErrorMessage maps the exception, so field
            // messages are set after the dialog closes.
            launch(CoroutineExceptionHandler { _, ex ->
                GlobalLogger.shared.error("Error updating PortForwardingItem.", ex)
                navigator.finishFlow()
                showErrorMessage(ex)
            }) {
                // The dialog stays up while the update runs; a failure is reported through the
                // exception handler, which calls finishFlow and then maps the exception to a field
                // message.
                navigator.showDialog()
                withContext(getDispatchers().defaultDispatcher) {
                    // Sends the old and new rules together, with null descriptions sent as empty
                    // strings, so the router can find the existing rule and replace it.
                    updatePortForwardingItem.addPortForwarding(
                        old.ipAddress,
                        old.protocol.label,
                        old.externalPort,
                        old.getExternalRange().endPort(),
                        old.internalPort,
                        old.description.orEmpty(),
                        new.protocol.label,
                        new.externalPort,
                        new.getExternalRange().endPort(),
                        new.internalPort,
                        new.description.orEmpty()
                    )
                }
                navigator.finishFlow()
                navigator.refresh()
            }
        }
    }

    fun submitForm(
        externalStartPort: String,
        externalEndPort: String,
        internalStartPort: String,
        multiplePortsSelected: Boolean,
        tcpSelected: Boolean,
        udpSelected: Boolean,
        description: String,
    ) {
        // toIntOrNull gives null for blank or non-numeric text, and orZero handles that null
        // before validation.
        val lStartPort = externalStartPort.toIntOrNull().orZero()
        // With a single port the end port is forced to 0, whatever text is in the field.
        val externalEnd =
            if (multiplePortsSelected) externalEndPort.toIntOrNull().orZero() else 0
        val internalStartPort = internalStartPort.toIntOrNull().orZero()
        onAction {
            // Worked example for the stored range: start 8000 and end 8010 give portRange 10,
            // while a single port with end 0 gives 0 - 8000, which is coerced to 0.
            applyValidation(
                lStartPort, externalEnd, internalStartPort,
                multiplePortsSelected, tcpSelected, udpSelected, description
            )
        }
    }

    fun updateIpAddress(ipAddress: String) {
        // The address is stored on the current value before the create request, and the launch
        // below reads that value back.
        val currentItem = ruleProvider.getCurrent() as PortForwardingRuleViewModel?
        ruleProvider.accept(currentItem?.copy(ipAddress = ipAddress))

        launch(CoroutineExceptionHandler { _, ex ->
            GlobalLogger.shared.error("Error creating PortForwardingItem.", ex)
            navigator.finishFlow()
            showErrorMessage(ex)
        }) {
            // Read inside the coroutine, after accept, so a null current value means no request
            // and no dialog.
            val item = ruleProvider.getCurrent() as PortForwardingRuleViewModel?
            if (item != null) {
                // As with saving, the dialog stays up until the create request completes, and
                // errors surface afterwards through the handler.
                navigator.showDialog()
                withContext(getDispatchers().defaultDispatcher) {
                    // The ipAddress argument is passed directly, and the other fields come from
                    // the current rule with a null description sent as empty.
                    createPortForwardingItem.addPortForwardingItem(
                        ipAddress,
                        item.protocol.label,
                        item.externalPort,
                        item.getExternalRange().endPort(),
                        item.internalPort,
                        item.description.orEmpty()
                    )
                }
                navigator.finishFlow()
                navigator.refreshList()
            }
        }
    }

    // In edit mode a valid but unchanged form counts as invalid; in add mode only the validation
    // result matters.
    override fun isFieldValid() =
        if (isEditing) isFormChangedAndValid() else isFormValid()
}
