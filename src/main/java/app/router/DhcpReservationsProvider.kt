/*
 * Merges one of two product-line reservation streams into a single stream of DhcpReservationState.
 * getReservations reads the account region once and picks the Tomahawk source or the other source.
 * It then relays every list that source emits inside the matching state wrapper.
 */
package app.router

import app.device2.ProductLine
import app.pairing.DhcpReservationState
import app.unit.issues.AccountRegionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Picks the DHCP reservations source that matches the unit type and wraps
 *  its list in the matching [DhcpReservationState].
 */
class DhcpReservationsProvider(
    private val getTotemDhcpReservations: DhcpAssignmentFlow,
    private val getTomahawkDhcpReservations: DhcpAssignmentsSource,
    private val getUnitType: AccountRegionProvider
) {

    fun getReservations(): Flow<DhcpReservationState> {
        // The region is read when getReservations is called, not when the flow is collected, so a
        // later region change only affects flows obtained afterwards.
        return when (getUnitType.getAccountRegion()) {
            ProductLine.TOMAHAWK -> {
                val reservations = getTomahawkDhcpReservations.observeDhcpAssignments()
                object : Flow<DhcpReservationState> {
                    override suspend fun collect(collector: FlowCollector<DhcpReservationState>) {
                        reservations.collect {
                            collector.emit(DhcpReservationState.TomahawkReservations(it))
                        }
                    }
                }
            }

            else -> {
                // Every value other than TOMAHAWK lands here, so the Totem source is the default.
                val reservations = getTotemDhcpReservations.dhcpAssignments()
                object : Flow<DhcpReservationState> {
                    override suspend fun collect(collector: FlowCollector<DhcpReservationState>) {
                        reservations.collect {
                            collector.emit(DhcpReservationState.TotemReservations(it))
                        }
                    }
                }
            }
        }
    }
}
