/*
 * Wraps one appointment delegate, imported under the alias GetActiveRestrictionDeviceMacs, in a
 * single-element set for a DelegateAdapter whose item ids are explicitly declared unstable.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.AppointmentAdapter as GetActiveRestrictionDeviceMacs

abstract class AppointmentAdapterFactory {
    companion object {
        fun createAppointmentList(appointmentAdapter: GetActiveRestrictionDeviceMacs) =
            DelegateAdapter(setOf(appointmentAdapter)).apply {
                setHasStableIds(false)
            }
    }
}
