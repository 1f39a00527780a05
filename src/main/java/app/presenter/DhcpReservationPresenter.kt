/*
 * Presents the add/edit screen for a DHCP static reservation (IP address, MAC address and comment)
 * and drives the delete and save actions. refresh fills the view from the edited copy and starts
 * collecting the DHCP range config and the other reservations into two fields, which the IP and
 * MAC validators then read. Each validate method runs its validator on the default dispatcher,
 * then on the main dispatcher stores the result per field and, when valid, pushes an updated copy
 * into editableModelProvider. canCreate and canUpdate combine those stored results with whether a
 * reservation was opened, and isFieldValid exposes them.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.AppNavigator
import app.logging.GlobalLogger
import app.network.model.DhcpIpRangeWrapper
import app.network.validation.HostnameListValidator
import app.network.validation.IpAssignmentValidator
import app.network.validation.MacAssignmentValidator
import app.res.StringRes
import app.router.DhcpAssignmentDeleter
import app.router.DhcpConfigFlowProvider
import app.router.DhcpStaticAssignmentUpserter
import app.router.ReservationRemovalFactory
import app.markers.PoolLeaseError
import app.markers.PoolRangeError
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.di.ValueHolder
import app.unit.issues.AccountRegionProvider
import app.validation.ValidationResult
import app.validation.allValid
import app.view.AccountView
import app.viewmodel.DhcpReservationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.model.DhcpAssignmentWrapper
import kotlinx.coroutines.flow.distinctUntilChanged

class DhcpReservationPresenter internal constructor(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: AccountView,
    private val editableModelProvider: ValueHolder,
    private val navigator: AppNavigator,
    private val getDhcpConfigIpAddressRange: DhcpConfigFlowProvider,
    private val getOtherTomahawkDhcpReservations: ReservationRemovalFactory,
    private val createOrUpdateDhcpAssignment: DhcpStaticAssignmentUpserter,
    private val deleteDhcpAssignment: DhcpAssignmentDeleter,
    private val getUnitType: AccountRegionProvider,
    private val ipAddressValidator: IpAssignmentValidator,
    private val macAddressValidator: MacAssignmentValidator,
    private val descriptionValidator: HostnameListValidator,
) : FieldValidationPresenter(
    dispatchers, view, { navigator.navigateBack() }, { navigator.navigateHome() }), ItemFinder {

    // Runs the base handling first, then hides the progress indicator and goes to the home
    // destination.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideProgress()
        navigator.navigateHome()
    }

    /** The reservation as opened (null for a new one) and the copy being edited. */
    private val original get() = editableModelProvider.value as DhcpReservationViewModel?
    private val edited get() = editableModelProvider.current as DhcpReservationViewModel?

    private var dhcpConfig: DhcpIpRangeWrapper? = null
    // Null until the flow started in refresh emits; until then MAC and IP validation see an empty
    // list.
    private var otherReservations: List<DhcpAssignmentWrapper>? = null

    override fun isFieldValid(): Boolean {
        // Uses the non-short-circuit or, so both getters are always evaluated.
        return canUpdate or canCreate
    }

    override fun findItem(id: Int) = resourceProvider.findItem(id)

    override fun getItemAt(id: Int) = resourceProvider.getItemAt(id)

    private fun formattedStrings(id: Int) = resourceProvider.formattedStrings(id)

    // These strings are read through property delegates from getItemAt; the three format values
    // are callables later given an array of arguments.
    private val ipHint: String by getItemAt(StringRes.IP_HINT)
    private val macHint: String by getItemAt(StringRes.MAC_HINT)
    private val descriptionHint: String by getItemAt(StringRes.DESCRIPTION_HINT)
    private val rangeFormat = formattedStrings(StringRes.RANGE_FORMAT)
    private val gatewayFormat = formattedStrings(StringRes.GATEWAY_FORMAT)
    private val reservationFormat = formattedStrings(StringRes.RESERVATION_FORMAT)
    private val blankMessage: String by getItemAt(StringRes.BLANK_MESSAGE)
    private val noDescriptionMessage: String by getItemAt(StringRes.NO_DESCRIPTION_MESSAGE)
    private val subnetMessage: String by getItemAt(StringRes.SUBNET_MESSAGE)

    // Deletion is keyed by the opened reservation's MAC and IP, not the edited copy; nothing is
    // launched for a new reservation, because original is null.
    fun confirmDelete() {
        navigator.showConfirmation {
            original?.also {
                // On any failure the progress indicator is hidden and a snackbar is shown with a
                // null message, so the spinner never stays up.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    GlobalLogger.shared.error("Error deleting DhcpReservation for $it", throwable)
                    navigator.hideProgress()
                    view.showSnackbar(null)
                }
                launch(exceptionHandler) {
                    navigator.showProgress()
                    withContext(getDispatchers().defaultDispatcher()) {
                        deleteDhcpAssignment.deleteDhcpAssignment(it.mac, it.ipAddress)
                    }
                    navigator.hideProgress()
                    navigator.refresh()
                }
            }
        }
    }

    // Holds the latest result per field; a field that was never validated has no entry, and
    // allValid judges only the entries present.
    private val validationResults = mutableMapOf<ReservationField, ValidationResult>()
    enum class ReservationField {
        IP_ADDRESS,
        MAC_ADDRESS,
        DESCRIPTION
    }

    private val hasModel get() = original != null

    // Creating needs no opened reservation and every recorded result valid.
    private val canCreate: Boolean
        get() = !hasModel and validationResults.allValid()

    // Updating needs an opened reservation, an edited copy that is not equal to it, and every
    // recorded result valid; an unchanged copy therefore disables saving.
    private val canUpdate
        get() = (original != edited)
            .and(hasModel).and(validationResults.allValid())

    fun refresh() {
        if (hasModel) {
            view.showAvatar(macHint)
            view.showLoggedOut()
            view.showSignIn()
        } else {
            view.showAvatar(ipHint)
            view.hideStatus()
        }
        edited?.also {
            view.showUserName(it.ipAddress)
            view.showWarningText(null)
            view.showEmail(it.comment.orEmpty())
            view.showStatus(it.mac)
            view.showSubtitle(null)
        }

        // Config is stored only when it differs from the previous emission; errors are logged and
        // shown as a snackbar instead of failing the presenter scope.
        getDhcpConfigIpAddressRange.createDhcpConfigFlow().distinctUntilChanged().flowOn(getDispatchers().defaultDispatcher())
            .onEach { dhcpConfig = it }.catch {
                GlobalLogger.shared.error("Error retrieving DhcpConfig", it)
                view.showSnackbar(null)
            }.launchIn(this)
        // For a new reservation both keys are empty strings, because original is null.
        getOtherTomahawkDhcpReservations.removeReservationFlow(
            original?.ipAddress.orEmpty(),
            original?.mac.orEmpty()
        )
            .flowOn(getDispatchers().defaultDispatcher()).onEach { otherReservations = it }.catch {
                GlobalLogger.shared.error("Error retrieving other Dhcp Reservations", it)
                view.showSnackbar(null)
            }.launchIn(this)
    }

    // Saves the edited copy, not the original; the back navigation happens before the upsert
    // starts. On failure the handler goes home and shows a snackbar.
    fun updated() {
        edited?.also {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error(
                    "Error saving or updating Dhcp Reservation for $it", throwable
                )
                navigator.navigateHome()
                view.showSnackbar(null)
            }
            launch(exceptionHandler) {
                navigator.navigateBack()
                withContext(getDispatchers().defaultDispatcher()) {
                    createOrUpdateDhcpAssignment.upsertStaticAssignment(it.mac, it.ipAddress, it.comment)
                }
                navigator.navigateHome()
                navigator.refresh()
            }
        }
    }

    // If the description is invalid, the edited copy keeps its previous comment, but the failing
    // result is still recorded, which blocks saving.
    suspend fun validateDescription(instantValue: String) {
        val emailValidationResult = withContext(getDispatchers().defaultDispatcher()) {
            descriptionValidator.validateHostnameList(instantValue)
        }
        withContext(getDispatchers().mainDispatcher()) {
            onAction {
                when {
                    emailValidationResult.isValid -> editableModelProvider.accept(
                        edited?.copy(comment = instantValue)
                    )
                }
                validationResults[ReservationField.DESCRIPTION] = emailValidationResult
            }
        }
    }

    suspend fun validateUserName(instantValue: String) {
        // With no config loaded yet, the IP is not validated at all: no result is stored and the
        // warning text is left unchanged.
        val passwordValidationResult = dhcpConfig?.let {
            withContext(getDispatchers().defaultDispatcher()) {
                ipAddressValidator.validateIpAssignment(
                    getUnitType.getAccountRegion(),
                    instantValue,
                    it.ipRangeStart,
                    it.ipRangeEnd,
                    it.routerIp,
                    otherReservations.orEmpty()
                )
            }
        }
        passwordValidationResult?.also {
            withContext(getDispatchers().mainDispatcher()) {
                onAction {
                        when {
                            it.isValid -> editableModelProvider.accept(
                                edited?.copy(
                                    ipAddress = instantValue
                                )
                            )
                        }
                        // The result is stored whether or not it is valid; only a valid one
                        // updates the model.
                        validationResults[ReservationField.IP_ADDRESS] =
                            passwordValidationResult
                        var ipMessage: String? = null
                        dhcpConfig.also { config ->
                            when {
                                it.hasError(PoolLeaseError.Gap) -> ipMessage = descriptionHint
                                it.hasError(PoolLeaseError.Unusable) -> ipMessage =
                                    config?.let { config1 ->
                                        rangeFormat(
                                            arrayOf(
                                                config1.ipRangeStart.asString(),
                                                config1.ipRangeEnd.asString(),
                                            )
                                        )
                                    }

                                // Formatted with the range start and end, the same arguments as
                                // the Unusable case.
                                it.hasError(PoolLeaseError.Reserved) -> ipMessage =
                                    config?.let { config1 ->
                                        gatewayFormat(
                                            arrayOf(
                                                config1.ipRangeStart.asString(),
                                                config1.ipRangeEnd.asString(),
                                            )
                                        )
                                    }

                                // Formatted only with the router IP.
                                it.hasError(PoolLeaseError.Oversized) -> ipMessage =
                                    config?.let { config1 ->
                                        reservationFormat(arrayOf(config1.routerIp.asString()))
                                    }

                                it.hasError(PoolLeaseError.Reversed) -> ipMessage = blankMessage
                            }
                            view.showWarningText(ipMessage)
                        }
                    }
            }
        }
    }

    // Uses the current list of other reservations, so the result can change once that flow emits.
    suspend fun validateMacAddress(instantValue: String) {
        val macValidationResult = withContext(getDispatchers().defaultDispatcher()) {
            macAddressValidator.validateMacAssignment(instantValue, otherReservations.orEmpty())
        }
        withContext(getDispatchers().mainDispatcher()) {
            onAction {
                when {
                    macValidationResult.isValid -> editableModelProvider.accept(
                        edited?.copy(mac = instantValue)
                    )
                }
                validationResults[ReservationField.MAC_ADDRESS] = macValidationResult
                var description: String? = null
                // As with the IP warning, Short wins over Long, and no match clears the subtitle.
                when {
                    macValidationResult.hasError(PoolRangeError.Short) -> description = subnetMessage
                    macValidationResult.hasError(PoolRangeError.Long) -> description =
                        noDescriptionMessage
                }
                view.showSubtitle(description)
            }
        }
    }

    // The first argument is the IP, the second the MAC and the third the comment.
    suspend fun updateAssignmentFields(
        instantValue: String,
        instantValue1: String,
        instantValue2: String,
    ) {
        // Runs in sequence, and each step may already write a partial copy; the IP step is skipped
        // entirely while dhcpConfig is null, leaving any earlier IP result in the map.
        validateUserName(instantValue)
        validateMacAddress(instantValue1)
        validateDescription(instantValue2)
        withContext(getDispatchers().mainDispatcher()) {
            onAction {
                // Only when every recorded result is valid are all three values written together,
                // as a new model when no edited copy exists, otherwise as a copy of it.
                if (validationResults.allValid()) edited.also {
                    if (it == null) editableModelProvider.accept(
                        DhcpReservationViewModel(
                            mac = instantValue1,
                            ipAddress = instantValue,
                            comment = instantValue2
                        )
                    ) else editableModelProvider.accept(
                        it.copy(
                            mac = instantValue1, ipAddress = instantValue, comment = instantValue2
                        )
                    )
                }
            }
        }
    }
}
