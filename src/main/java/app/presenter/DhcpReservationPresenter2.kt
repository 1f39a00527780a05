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
import vl.r

/**
 * Presenter for DHCP reservation management.
 */
class DhcpReservationPresenter2(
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

    private val addTitle = resourceProvider.findItem(app.R.string.add_dhcp_reservation_title)
    private val editTitle = resourceProvider.findItem(app.R.string.edit_dhcp_reservation_title)
    private val emptyValueText = resourceProvider.findItem(app.R.string.empty_address)
    private val dhcpRangeFormatter = resourceProvider.formattedStrings(app.R.string.dhcp_ip_pool_info)
    private val ipRangeFormatter = resourceProvider.formattedStrings(app.R.string.dhcp_ip_pool_unspecified_info)
    private val ipFormatter = resourceProvider.formattedStrings(app.R.string.dhcp_router_ip_locked_info)

    private var dhcpConfig: DhcpIpRangeWrapper? = null

    private var validationResult: ValidationResult? = null

    private val addTitleValue: String
        get() = addTitle.value

    private val editTitleValue: String
        get() = editTitle.value

    private val emptyValue: String
        get() = emptyValueText.value

    private val hasReservation: Boolean
        get() = editableModelProvider.value != null

    // Save is allowed for a new reservation once the last validation passed, with no need for a
    // change.
    private val isAddBlocked: Boolean
        get() = !hasReservation and validationResult.isValid()

    // Save is allowed for an existing reservation only when the edited copy differs from the
    // stored one and the last validation passed.
    private val isDirty: Boolean
        get() = (hasReservation and (editableModelProvider.value != editableModelProvider.current) and validationResult.isValid())

    fun onDeleteClicked() {
        navigator.confirmDelete {
            // The reservation is read once the user confirms, and nothing is deleted when there is
            // none.
            val current = editableModelProvider.value ?: return@confirmDelete
            launch(CoroutineExceptionHandler { _, exception ->
                GlobalLogger.shared.error("Error deleting DhcpReservation for $current", exception)
                navigator.hideDeleteLoading()
                // The handler reverses the spinner and shows the error, since the rest of the
                // block stops once the delete throws.
                view.showErrorSnackbar()
            }) {
                navigator.showDeleteLoading()

                withContext(dispatchers.defaultDispatcher()) {
                    deleteDhcpAssignment.deleteDhcpAssignment(current.mac, current.ipAddress)
                }

                // The spinner is hidden only after the delete has finished, and the screen closes
                // only if it did not throw.
                navigator.hideDeleteLoading()

                navigator.navigateBack()
            }
        }
    }

    fun render() {
        if (hasReservation) {
            view.showProductName(editTitleValue)
            view.showPurchased()
        } else {
            view.showProductName(addTitleValue)
            view.hidePurchase()
        }

        editableModelProvider.current?.let { current ->
            if (hasReservation) {
                view.showPrice(current.ipAddress)

            } else {
                // A new reservation proposes the next free pool address after the current one. If
                // that lookup fails it is only logged and no address is shown.
                launch(CoroutineExceptionHandler { _, exception ->
                    GlobalLogger.shared.error("Error retrieving next available Ip address in DHCP pool.", exception)
                }) {

                    val address = withContext(dispatchers.defaultDispatcher()) {
                        getNextAvailableIpAddressInDhcpPool.nextAvailableIp(current.ipAddress)
                    }

                    view.showPrice(address)
                }
            }

            // Any leftover hint from a previous validation is cleared when the screen is drawn.
            view.showPurchaseInfo(null)

            view.showReceipt(current.name)

            view.showPurchaseError(current.formattedMac)
        }

        getDhcpConfigIpAddressRange.createDhcpConfigFlow()
                .r()
                .flowOn(dispatchers.defaultDispatcher())
                .onEach {
                    // The latest pool config is kept for validateIpAddress, which does nothing
                    // until it is set.
                    dhcpConfig = it
                }
                .catch { exception ->
                    GlobalLogger.shared.error("Error retrieving DhcpConfig.", exception)
                    view.showErrorSnackbar()
                }.launchIn(this)
    }

    fun saveReservation() {
        // With no model being edited there is nothing to save.
        val current = editableModelProvider.current ?: return
        launch(CoroutineExceptionHandler { _, exception ->
            GlobalLogger.shared.error("Error saving or updating Dhcp Reservation for $current", exception)
            // The handler hides the spinner itself, because the steps after the upsert do not run
            // once it throws.
            navigator.hideLoading()
            view.showErrorSnackbar()
        }) {
            navigator.showLoading()

            withContext(dispatchers.defaultDispatcher()) {
                createOrUpdateDhcpAssignment.upsertStaticAssignment(current.mac, current.ipAddress)
            }

            navigator.hideLoading()

            navigator.navigateBack()
        }
    }

    suspend fun validateIpAddress(ip: String) {
        // Until the pool config has arrived there is nothing to check against, so the input is
        // left as it is.
        val dhcp = dhcpConfig ?: return

        val result = withContext(dispatchers.defaultDispatcher()) {
            dhcpReservationValidator.validateDhcpReservation(getUnitType.getAccountRegion(), ip, dhcp.ipRangeStart, dhcp.ipRangeEnd, dhcp.routerIp)
        }

        withContext(dispatchers.mainDispatcher()) {
            // The result and the accepted address change together in one update, so the save rule
            // never sees one without the other.
            runUpdate {
                validationResult = result
                // Only a valid address is written into the edited model, and an invalid one leaves
                // the previous address in place.
                if (result.isValid()) {
                    editableModelProvider.accept(
                            editableModelProvider.current?.copy(
                                    ipAddress = ip
                            )
                    )
                }
            }

            // Each pool error maps to its own hint. The range errors show the pool start and end,
            // and the router error shows the router address.
            val text = when(result) {
                PoolStateError.Stale -> emptyValue
                PoolStateError.Frozen -> dhcpRangeFormatter(arrayOf(dhcp.ipRangeStart.toDisplayString(), dhcp.ipRangeEnd.toDisplayString()))
                PoolStateError.Expired -> ipRangeFormatter(arrayOf(dhcp.ipRangeStart.toDisplayString(), dhcp.ipRangeEnd.toDisplayString()))
                PoolStateError.Pending -> ipFormatter(arrayOf(dhcp.routerIp.toDisplayString()))
                else -> null
            }

            // A null hint clears any earlier message.
            view.showPurchaseInfo(text)
        }
    }

    // Both the save spinner and the delete spinner are hidden here, since either one may still be
    // showing.
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideDeleteLoading()
        navigator.hideLoading()
    }

    override fun isFieldValid(): Boolean {
        // Either condition enables the field, so adding and editing share one rule.
        return isDirty or isAddBlocked
    }
}
