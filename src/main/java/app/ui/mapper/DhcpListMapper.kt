/*
 * Maps DHCP reservations to row models, choosing the mapper by the kind of reservation state; item
 * order and count are kept.
 */
package app.ui.mapper

import app.pairing.DhcpReservationState
import app.viewmodel.DhcpReservationViewModel
import javax.inject.Inject

class DhcpListMapper @Inject constructor(
    private val totemDhcpMapper: DhcpEntryMapper,
    private val tomahawkDhcpMapper: DeviceInfoMapper
) {
    suspend fun mapDhcpList(reservations: DhcpReservationState): List<DhcpReservationViewModel> =
        when (reservations) {
            is DhcpReservationState.TomahawkReservations ->
                reservations.items.map { deviceWrapper -> tomahawkDhcpMapper.toDeviceInfo(deviceWrapper) }

            is DhcpReservationState.TotemReservations ->
                reservations.items.map { dhcpWrapper -> totemDhcpMapper.buildDhcpEntry(dhcpWrapper) }
        }
}
