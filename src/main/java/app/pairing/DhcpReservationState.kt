/*
 * Holds the same reservation data in two forms. Callers branch on the subclass, and because the
 * class is sealed, a when over it needs no else branch.
 */
package app.pairing

import app.network.model.DhcpAssignmentWrapper
import app.network.model.DhcpDeviceWrapper

/**
 * The DHCP reservations of the unit, in the form its product line keeps them: a Tomahawk router
 * holds bare static assignments, other units list each assignment with its matched device.
 */
sealed class DhcpReservationState {
    data class TomahawkReservations(val items: List<DhcpAssignmentWrapper>) : DhcpReservationState()

    data class TotemReservations(val items: List<DhcpDeviceWrapper>) : DhcpReservationState()
}
