/*
 * Loads DHCP reservations, turns each state into a list of view models sorted numerically by
 * address, and pushes the sorted list and its diff into the adapter and switch view. The work up
 * to flowOn runs on the default dispatcher; adapter and view updates run in the presenter's own
 * scope. The collector stores the latest state and a limit flag. onClose reads them later to
 * choose between the limit dialog and a plain close.
 */
package app.presenter

import androidx.recyclerview.widget.DiffUtil
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.sortedBySelector
import app.intent.DhcpReservationsNavigator
import app.logging.GlobalLogger
import app.pairing.DhcpReservationState
import app.router.DhcpReservationsProvider
import app.ui.mapper.DhcpListMapper
import app.view.SwitchView
import app.viewmodel.DhcpReservationViewModel
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DhcpReservationsPresenter(
    dispatchers: Dispatchers,
    private val view: SwitchView,
    private val navigator: DhcpReservationsNavigator,
    private val mapper: DhcpListMapper,
    private val getDhcpReservationsState: DhcpReservationsProvider,
    private val diffUtilProcessor: SortedListDiffCallback,
    private val updateAdapterCallback: AdapterCallback
) : ScopedPresenter(dispatchers) {
    /**
     * Latest emitted state, read only by onClose, which checks isInitialized first.
     */
    private lateinit var reservationListState: DhcpReservationState

    // If the number of reservations reaches the max (20) then we flag that we will need to show the limit dialog.
    // We defer showing it until the list is closed.
    private var hasManyReservations = false

    fun observeReservations() {
        getDhcpReservationsState.getReservations()
            .onEach {
                // Kept for onClose; before the first emission it is uninitialized and onClose
                // just closes.
                reservationListState = it
            }
            .mappedToViewModel(mapper)
            .onEach {
                // Example: 20 mapped items sets the flag, 19 clears it; each emission recomputes
                // it.
                hasManyReservations = it.size >= MAX_RESERVATIONS
            }
            .sortedByIpAddress()
            .filtered(diffUtilProcessor)
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { (items, diffResult) ->
                updateAdapterCallback.setItems(items)
                // setItems runs before dispatching the diff, so the adapter already holds the new
                // list when the change notifications arrive.
                diffResult.dispatchUpdatesTo(updateAdapterCallback)

                // The switch is on whenever at least one reservation is shown.
                view.setChecked(items.isNotEmpty())
                view.reset()
            }
            .catch {
                // Any upstream failure, including mapping or diffing, ends the collection here; no
                // further emissions are shown after this.
                GlobalLogger.error("Error retrieving all Dhcp Devices.", it)

                view.showSnackbar(null)
            }
            .launchIn(this@DhcpReservationsPresenter)
    }

    fun onClose() {
        // If our reservation list is backed by Tomahawk and we have reached the max, show the limit dialog.
        // Otherwise, just close the modal.
        when {
            // All three must hold: a state has arrived, it is the TomahawkReservations variant,
            // and the last list had 20 or more entries.
            this::reservationListState.isInitialized && reservationListState is DhcpReservationState.TomahawkReservations && hasManyReservations -> navigator.showReservationLimit()

            else -> navigator.close()
        }
    }

    private fun Flow<DhcpReservationState>.mappedToViewModel(mapper: DhcpListMapper): Flow<List<DhcpReservationViewModel>> {
        return map { state ->
            mapper.mapDhcpList(state)
        }
    }

    private fun Flow<List<DhcpReservationViewModel>>.sortedByIpAddress(): Flow<List<DhcpReservationViewModel>> {
        return sortedBySelector { reservation ->
            parseReservationNumber(reservation)
        }
    }

    private fun parseReservationNumber(reservation: DhcpReservationViewModel): BigInteger {
        val sanitizedAddress = reservation.ipAddress.filter(Char::isDigit)


        // BigInteger throws NumberFormatException if the address contains no digits.
        return BigInteger(sanitizedAddress)
    }

    /**
     * Pairs each sorted list with the DiffUtil result awaited from the processor, so the adapter
     * gets both together.
     */
    private fun Flow<List<DhcpReservationViewModel>>.filtered(diffUtilProcessor: SortedListDiffCallback): Flow<Pair<List<DhcpReservationViewModel>, DiffUtil.DiffResult>> {
        return map { mappedList ->
            mappedList to diffUtilProcessor.awaitDiff(mappedList)
        }
    }

    companion object {
        const val MAX_RESERVATIONS = 20
    }
}
