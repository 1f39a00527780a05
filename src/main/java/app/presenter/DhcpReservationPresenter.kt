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
import vl.r

/**
 * Presenter for adding or editing one DHCP static reservation. value2 holds the reservation being
 * edited (null when creating) and current holds the edited copy the form writes into.
 */
class DhcpReservationPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: AccountView,
    private val editableModelProvider: ValueHolder<DhcpReservationViewModel>,
    private val navigator: AppNavigator,
    private val getDhcpConfigIpAddressRange: DhcpConfigFlowProvider,
    private val getOtherTomahawkDhcpReservations: ReservationRemovalFactory,
    private val createOrUpdateDhcpAssignment: DhcpStaticAssignmentUpserter,
    private val deleteDhcpAssignment: DhcpAssignmentDeleter,
    private val getUnitType: AccountRegionProvider,
    private val ipAddressValidator: IpAssignmentValidator,
    private val macAddressValidator: MacAssignmentValidator,
    private val descriptionValidator: HostnameListValidator,
) : FieldValidationPresenter<DhcpReservationPresenter.ReservationField>(
    dispatchers, view, { navigator.navigateBack() }, { navigator.navigateHome() }), ItemFinder {

    // Once loading ends, the progress indicator is dismissed and the screen returns home.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideProgress()
        navigator.navigateHome()
    }

    private var dhcpConfig: DhcpIpRangeWrapper? = null
    private var otherReservations: List<DhcpReservationViewModel>? = null

    // Saving is enabled when either an update or a create is allowed; the two exclude each other
    // through hasModel.
    override fun isFieldValid(): Boolean {
        return canUpdate or canCreate
    }

    override fun findItem(id: Int) = resourceProvider.findItem(id)

    override fun lazyResource(id: Int) = resourceProvider.lazyResource(id)

    override fun formattedStrings(id: Int) = resourceProvider.stringFormatter(id)

    private val ipHint: String by findItem(StringRes.IP_HINT)
    private val macHint: String by findItem(StringRes.MAC_HINT)
    private val descriptionHint: String by findItem(StringRes.DESCRIPTION_HINT)
    private val rangeFormat = formattedStrings(StringRes.RANGE_FORMAT)
    private val gatewayFormat = formattedStrings(StringRes.GATEWAY_FORMAT)
    private val reservationFormat = formattedStrings(StringRes.RESERVATION_FORMAT)
    private val blankMessage: String by findItem(StringRes.BLANK_MESSAGE)
    private val noDescriptionMessage: String by findItem(StringRes.NO_DESCRIPTION_MESSAGE)
    private val subnetMessage: String by findItem(StringRes.SUBNET_MESSAGE)

    fun confirmDelete() {
        navigator.showConfirmation {
            // Delete only acts in edit mode. It removes the original reservation from value2, not
            // the edited copy, since the router knows it by its stored MAC and IP.
            editableModelProvider.value2?.also {
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    GlobalLogger.shared.error("Error deleting DhcpReservation for $it", throwable)
                    navigator.hideProgress()
                    view.showError()
                }
                launch(exceptionHandler) {
                    navigator.showProgress()
                    // The router call runs off the main thread. Progress is hidden in both the
                    // success path and the exception handler so it never stays up.
                    withContext(dispatchers.defaultDispatcher()) {
                        deleteDhcpAssignment.deleteDhcpAssignment(it.mac, it.ipAddress)
                    }
                    navigator.hideProgress()
                    navigator.refresh()
                }
            }
        }
    }

    private val validationResults = mutableMapOf<ReservationField, ValidationResult>()
    enum class ReservationField {
        IP_ADDRESS,
        MAC_ADDRESS,
        DESCRIPTION
    }

    // A model in value2 means edit mode. Without one the screen creates a new reservation.
    private val hasModel get() = editableModelProvider.value2 != null

    // Create is allowed only with no existing model and every recorded field valid.
    private val canCreate: Boolean
        get() = !hasModel and validationResults.allValid()

    // Update is also required to differ from the original, so saving an unchanged reservation
    // stays disabled.
    private val canUpdate
        get() = (editableModelProvider.value2 != editableModelProvider.current)
            .and(hasModel).and(validationResults.allValid())

    // Edit mode shows the MAC hint plus extra controls. Create mode shows the IP hint and hides
    // the status line.
    fun refresh() {
        if (hasModel) {
            view.showAvatar(macHint)
            view.showLoggedOut()
            view.showSignIn()
        } else {
            view.showAvatar(ipHint)
            view.hideStatus()
        }
        // Filling from current, not value2, restores any edits already made. Warning and subtitle
        // are cleared so stale messages don't survive.
        editableModelProvider.current?.also {
            view.showUserName(it.ipAddress)
            view.showWarningText(null)
            view.showEmail(it.comment.orEmpty())
            view.showStatus(it.mac)
            view.showSubtitle(null)
        }

        // The latest config replaces the stored one on each emission. A failure logs and shows an
        // error but leaves the last value in place.
        getDhcpConfigIpAddressRange.createDhcpConfigFlow().r().flowOn(dispatchers.defaultDispatcher())
            .onEach { dhcpConfig = it }.catch {
                GlobalLogger.shared.error("Error retrieving DhcpConfig", it)
                view.showError()
            }.launchIn(this)
        // The reservation being edited is passed in, so the list used for duplicate checks should
        // leave it out. In create mode both keys are empty strings.
        getOtherTomahawkDhcpReservations.removeReservationFlow(
            editableModelProvider.value2?.ipAddress.orEmpty(),
            editableModelProvider.value2?.mac.orEmpty()
        )
            .flowOn(dispatchers.defaultDispatcher()).onEach { otherReservations = it }.catch {
                GlobalLogger.shared.error("Error retrieving other Dhcp Reservations", it)
                view.showError()
            }.launchIn(this)
    }

    fun updated() {
        // Saving sends the edited copy. With nothing in current there is nothing to save and the
        // call does nothing.
        editableModelProvider.current?.also {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error(
                    "Error saving or updating Dhcp Reservation for $it", throwable
                )
                navigator.navigateHome()
                view.showError()
            }
            launch(exceptionHandler) {
                navigator.navigateBack()
                // The upsert runs on the default dispatcher. Any throw reaches the handler, which
                // logs, navigates and shows an error instead of refreshing.
                withContext(dispatchers.defaultDispatcher()) {
                    createOrUpdateDhcpAssignment.upsertStaticAssignment(it.mac, it.ipAddress, it.comment)
                }
                navigator.navigateHome()
                navigator.refresh()
            }
        }
    }

    suspend fun validateDescription(instantValue: String) {
        val emailValidationResult = withContext(dispatchers.defaultDispatcher()) {
            descriptionValidator.validateHostnameList(instantValue)
        }
        withContext(dispatchers.mainDispatcher()) {
            updateState {
                when {
                    // The edited model takes the value only when it validates, so current always
                    // holds the last valid text while the field shows whatever was typed.
                    emailValidationResult.isValid() -> editableModelProvider.accept(
                        editableModelProvider.current?.copy(comment = instantValue)
                    )
                }
                // The result is stored even when invalid, so allValid() sees the failure and
                // blocks saving.
                validationResults[ReservationField.DESCRIPTION] = emailValidationResult
            }
        }
    }

    suspend fun validateUserName(instantValue: String) {
        // With no DHCP config loaded yet, the result is null and the IP field is neither validated
        // nor recorded, so validationResults lacks IP_ADDRESS until the config flow emits.
        val passwordValidationResult = dhcpConfig?.let {
            withContext(dispatchers.defaultDispatcher()) {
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
            withContext(dispatchers.mainDispatcher()) {
                updateState {
                        when {
                            it.isValid() -> editableModelProvider.accept(
                                editableModelProvider.current?.copy(
                                    ipAddress = instantValue
                                )
                            )
                        }
                        validationResults[ReservationField.IP_ADDRESS] =
                            passwordValidationResult
                        var ipMessage: String? = null
                        // Only the first matching error picks the message, in the order listed.
                        // Gap, Reversed and no error use fixed text or null, and the range
                        // messages fall back to null while config is null.
                        dhcpConfig.also { config ->
                            when {
                                it.hasError(PoolLeaseError.Gap) -> ipMessage = descriptionHint
                                it.hasError(PoolLeaseError.Unusable) -> ipMessage =
                                    config?.let { config1 ->
                                        rangeFormat(
                                            arrayOf(
                                                config1.ipRangeStart.toAddressString(),
                                                config1.ipRangeEnd.toAddressString(),
                                            )
                                        )
                                    }

                                it.hasError(PoolLeaseError.Reserved) -> ipMessage =
                                    config?.let { config1 ->
                                        gatewayFormat(
                                            arrayOf(
                                                config1.ipRangeStart.toAddressString(),
                                                config1.ipRangeEnd.toAddressString(),
                                            )
                                        )
                                    }

                                it.hasError(PoolLeaseError.Oversized) -> ipMessage =
                                    config?.let { config1 ->
                                        reservationFormat(arrayOf(config1.routerIp.toAddressString()))
                                    }

                                it.hasError(PoolLeaseError.Reversed) -> ipMessage = blankMessage
                            }
                            view.showWarningText(ipMessage)
                        }
                    }
            }
        }
    }

    suspend fun validateMacAddress(instantValue: String) {
        val macValidationResult = withContext(dispatchers.defaultDispatcher()) {
            macAddressValidator.validateMacAssignment(instantValue, otherReservations.orEmpty())
        }
        withContext(dispatchers.mainDispatcher()) {
            updateState {
                when {
                    macValidationResult.isValid() -> editableModelProvider.accept(
                        editableModelProvider.current?.copy(mac = instantValue)
                    )
                }
                validationResults[ReservationField.MAC_ADDRESS] = macValidationResult
                var description: String? = null
                when {
                    // Short takes precedence over Long. With neither error the subtitle is cleared
                    // by passing null.
                    macValidationResult.hasError(PoolRangeError.Short) -> description = subnetMessage
                    macValidationResult.hasError(PoolRangeError.Long) -> description =
                        noDescriptionMessage
                }
                view.showSubtitle(description)
            }
        }
    }

    // The three values are the IP, MAC and description, in that order. Each is validated before
    // the model is rebuilt.
    suspend fun updateAssignmentFields(
        instantValue: String,
        instantValue1: String,
        instantValue2: String,
    ) {
        // These run in sequence, so each result is recorded before allValid() is read below.
        validateUserName(instantValue)
        validateMacAddress(instantValue1)
        validateDescription(instantValue2)
        withContext(dispatchers.mainDispatcher()) {
            updateState {
                // If every recorded field is valid, a model is built from the raw inputs: a new
                // one when current is null, otherwise a copy of current. This also covers the case
                // where an earlier validation skipped accept because current was null.
                if (validationResults.allValid()) editableModelProvider.current.also {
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
