/*
 * Wraps ReservationDelegate, imported here under the alias DhcpReservationAdapter, in a
 * single-element set passed to DelegateAdapter, with stable ids on.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.ReservationDelegate as DhcpReservationAdapter

abstract class DhcpReservationAdapterFactory {
    companion object {
        fun createDhcpReservationList(dhcpReservationAdapter: DhcpReservationAdapter) = DelegateAdapter(setOf(dhcpReservationAdapter)).apply {
            setHasStableIds(true)
        }
    }
}
