/*
 * Drives a screen for adding or editing a DHCP static reservation, showing it through PurchaseView
 * and moving between screens through DhcpReservationNavigator. render sets the title and fields
 * from the edited model, asks for a suggested free address when the reservation is new, and starts
 * collecting the DHCP pool configuration into dhcpConfig. validateIpAddress checks a typed address
 * against that pool and the router IP, stores the result, writes a valid address into the edited
 * model and shows a matching hint. isFieldValid combines the stored result with whether a
 * reservation was opened and has changed. saveReservation and onDeleteClicked run the router write
 * or delete on the default dispatcher and then finish through the navigator.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.DhcpReservationNavigator
import app.logging.GlobalLogger
import app.markers.PoolStateError
import app.network.model.DhcpIpRangeWrapper
import app.network.validation.DhcpReservationValidator
import app.router.DhcpAssignmentDeleter
import app.router.DhcpConfigFlowProvider
import app.router.DhcpStaticAssignmentUpserter
import app.router.NextFreeIpResolver
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.di.ValueHolder
import app.unit.issues.AccountRegionProvider
import app.validation.ValidationResult
import app.view.PurchaseView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.DhcpReservationViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Presenter for DHCP reservation management.
 */
class DhcpReservationPresenter2 internal constructor(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: PurchaseView,
    private val navigator: DhcpReservationNavigator,
    private val editableModelProvider: ValueHolder,
    private val getDhcpConfigIpAddressRange: DhcpConfigFlowProvider,
    private val getNextAvailableIpAddressInDhcpPool: NextFreeIpResolver,
    private val createOrUpdateDhcpAssignment: DhcpStaticAssignmentUpserter,
    private val deleteDhcpAssignment: DhcpAssignmentDeleter,
    private val dhcpReservationValidator: DhcpReservationValidator,
    private val getUnitType: AccountRegionProvider
) : FieldValidationPresenter(dispatchers, view, { navigator.showLoading() }, { navigator.hideLoading() }), ItemFinder by resourceProvider {

    // Each string is fetched once as a holder, and the getters below read its value each time they
    // are used.
    private val addTitle = resourceProvider.getItemAt(app.res.R.string.add_dhcp_reservation_title)
    private val editTitle = resourceProvider.getItemAt(app.res.R.string.edit_dhcp_reservation_title)
    private val emptyValueText = resourceProvider.getItemAt(app.res.R.string.empty_address)
    // The pool formatters take the range start and end as two arguments, and the router formatter
    // takes the router IP alone.
    private val dhcpRangeFormatter = resourceProvider.formattedStrings(app.res.R.string.dhcp_ip_pool_info)
    private val ipRangeFormatter = resourceProvider.formattedStrings(app.res.R.string.dhcp_ip_pool_unspecified_info)
    private val ipFormatter = resourceProvider.formattedStrings(app.res.R.string.dhcp_router_ip_locked_info)

    /** The reservation as opened (null for a new one) and the copy being edited. */
    private val original get() = editableModelProvider.value as DhcpReservationViewModel?
    private val edited get() = editableModelProvider.current as DhcpReservationViewModel?

    private var dhcpConfig: DhcpIpRangeWrapper? = null

    // Set only by validateIpAddress. While it is null, both isAddBlocked and isDirty are false.
    private var validationResult: ValidationResult? = null

    private val addTitleValue: String
        get() = addTitle.value

    private val editTitleValue: String
        get() = editTitle.value

    private val emptyValue: String
        get() = emptyValueText.value

    private val hasReservation: Boolean
        get() = original != null

    // True only when no reservation was opened and the last validation passed; isFieldValid treats
    // this as allowing a save.
    private val isAddBlocked: Boolean
        get() = !hasReservation and (validationResult?.isValid == true)

    // For an opened reservation, true only when the edited copy is unequal to the opened one and
    // the last validation passed. For example, changing the IP to an address that validates makes
    // this true.
    private val isDirty: Boolean
        get() = (hasReservation and (original != edited) and (validationResult?.isValid == true))

    // The delete runs only after the user confirms, and the callback does nothing if no
    // reservation was opened.
    fun onDeleteClicked() {
        navigator.confirmDelete {
            val current = original ?: return@confirmDelete
            // On failure the handler hides the delete spinner and shows a generic snackbar, so the
            // screen stays open rather than completing.
            launch(CoroutineExceptionHandler { _, exception ->
                GlobalLogger.shared.error("Error deleting DhcpReservation for $current", exception)
                navigator.hideDeleteLoading()
                view.showSnackbar(null)
            }) {
                navigator.showDeleteLoading()

                withContext(getDispatchers().defaultDispatcher()) {
                    // Uses the MAC and IP of the reservation as opened, not the edited copy.
                    deleteDhcpAssignment.deleteDhcpAssignment(current.mac, current.ipAddress)
                }

                navigator.hideDeleteLoading()

                // Reached only if the delete did not throw.
                navigator.onCompleted()
            }
        }
    }

    fun render() {
        if (hasReservation) {
            view.showPurchaseStatus(editTitleValue)
            view.showPurchaseSuccess()
        } else {
            view.showPurchaseStatus(addTitleValue)
            view.hidePurchaseStatus()
        }

        edited?.let { current ->
            if (hasReservation) {
                // An opened reservation shows its own IP.
                view.showPurchaseNote(current.ipAddress)

            } else {
                // A new reservation instead shows a suggested free pool address, using the copy's
                // current IP as input. A failure is only logged, and the field keeps its previous
                // text.
                launch(CoroutineExceptionHandler { _, exception ->
                    GlobalLogger.shared.error("Error retrieving next available Ip address in DHCP pool.", exception)
                }) {

                    val address = withContext(getDispatchers().defaultDispatcher()) {
                        getNextAvailableIpAddressInDhcpPool.nextAvailableIp(current.ipAddress)
                    }

                    view.showPurchaseNote(address)
                }
            }

            // Clears any old validation hint.
            view.showPurchaseInfo(null)

            view.showReceipt(current.name)

            view.showPurchaseError(current.formattedMac)
        }

        // Each distinct config replaces dhcpConfig, which validateIpAddress needs before it can do
        // anything. launchIn binds collection to this presenter's scope, and an error ends
        // collection and shows a generic snackbar.
        getDhcpConfigIpAddressRange.createDhcpConfigFlow()
                .distinctUntilChanged()
                .flowOn(getDispatchers().defaultDispatcher())
                .onEach {
                    dhcpConfig = it
                }
                .catch { exception ->
                    GlobalLogger.shared.error("Error retrieving DhcpConfig.", exception)
                    view.showSnackbar(null)
                }.launchIn(this)
    }

    // Saves the edited copy's MAC and IP for both new and opened reservations, and does nothing
    // when there is no edited copy.
    fun saveReservation() {
        val current = edited ?: return
        launch(CoroutineExceptionHandler { _, exception ->
            GlobalLogger.shared.error("Error saving or updating Dhcp Reservation for $current", exception)
            navigator.hideLoading()
            view.showSnackbar(null)
        }) {
            navigator.showLoading()

            withContext(getDispatchers().defaultDispatcher()) {
                createOrUpdateDhcpAssignment.upsertStaticAssignment(current.mac, current.ipAddress)
            }

            navigator.hideLoading()

            navigator.onCompleted()
        }
    }

    // Returns with no effect until render's flow has delivered a pool config.
    suspend fun validateIpAddress(ip: String) {
        val dhcp = dhcpConfig ?: return

        val result = withContext(getDispatchers().defaultDispatcher()) {
            dhcpReservationValidator.validateDhcpReservation(getUnitType.getAccountRegion(), ip, dhcp.ipRangeStart, dhcp.ipRangeEnd, dhcp.routerIp)
        }

        withContext(getDispatchers().mainDispatcher()) {
            // Only a valid IP is copied into the edited model. An invalid entry therefore keeps
            // the last valid address while validationResult records the failure, which makes
            // isFieldValid false.
            onAction {
                validationResult = result
                if (result.isValid) {
                    editableModelProvider.accept(
                            edited?.copy(
                                    ipAddress = ip
                            )
                    )
                }
            }

            // Maps the result to a hint. Frozen and Expired show the pool range, Pending shows the
            // router IP, Stale shows the empty-address text, and any other result gives null,
            // which clears the hint.
            val text = when(result) {
                PoolStateError.Stale -> emptyValue
                PoolStateError.Frozen -> dhcpRangeFormatter(arrayOf(dhcp.ipRangeStart.asString(), dhcp.ipRangeEnd.asString()))
                PoolStateError.Expired -> ipRangeFormatter(arrayOf(dhcp.ipRangeStart.asString(), dhcp.ipRangeEnd.asString()))
                PoolStateError.Pending -> ipFormatter(arrayOf(dhcp.routerIp.asString()))
                else -> null
            }

            view.showPurchaseInfo(text)
        }
    }

    // Hides both the delete and the save spinner as well.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideDeleteLoading()
        navigator.hideLoading()
    }

    // A save is allowed when an opened reservation was changed and validated, or when a new one
    // validated.
    override fun isFieldValid(): Boolean {
        return isDirty or isAddBlocked
    }
}
