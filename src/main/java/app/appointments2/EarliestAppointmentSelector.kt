/*
 * Chooses the first reschedulable appointment, else the earliest scheduled start, else the first;
 * null only for an empty list.
 */
package app.appointments2

import com.norrovex.quasar.api.model.cloud.Appointment

class EarliestAppointmentSelector {

    fun getEarliestAppointment(appointments: List<Appointment>): Appointment? = appointments
        .firstOrNull { it.serviceAppointment.isReschedulable }
        ?: appointments
            .filter { it.serviceAppointment.scheduledStart != null }
            .minByOrNull{ it.serviceAppointment.scheduledStart!! }
        ?: appointments.firstOrNull()
}
