/*
 * Produces the DHCP assignment lists with one reservation removed. Every list from the source is
 * re-emitted without entries whose IP and MAC both match the given strings. Each collection
 * subscribes to the source flow obtained when removeReservationFlow was called.
 */
package app.router

import app.network.model.DhcpAssignmentWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationRemovalFactory(
    private val getTomahawkDhcpReservations: DhcpAssignmentsSource
) {
    fun removeReservationFlow(
        ipAddress: String,
        macAddress: String
    ): Flow<List<DhcpAssignmentWrapper>> =
        ReservationRemovalFlow(
            getTomahawkDhcpReservations.observeDhcpAssignments(),
            ipAddress,
            macAddress
        )

    private class ReservationRemovalFlow(
        private val reservations: Flow<List<DhcpAssignmentWrapper>>,
        private val ipAddress: String,
        private val macAddress: String
    ): Flow<List<DhcpAssignmentWrapper>> {

        override suspend fun collect(
            collector: FlowCollector<List<DhcpAssignmentWrapper>>
        ) {
            reservations.collect(ReservationFilterCollector(collector, ipAddress, macAddress))
        }

        private class ReservationFilterCollector(
            private val downstream: FlowCollector<List<DhcpAssignmentWrapper>>,
            private val ipAddress: String,
            private val macAddress: String
        ): FlowCollector<List<DhcpAssignmentWrapper>> {
            override suspend fun emit(value: List<DhcpAssignmentWrapper>) {
                downstream.emit(
                    value.filterNot {
                        // Both fields must match exactly as strings. An entry matching only one of
                        // them is kept, and lists with no match are passed on unchanged.
                        it.ipAddress == ipAddress && it.macAddress == macAddress
                    }
                )
            }
        }
    }
}
