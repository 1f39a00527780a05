/*
 * Works out how long an appointment lasts, trying its scheduled start and end first, then its work
 * type's estimate, then a fixed three hours.
 */
package app.appointments2

import app.time.millisBetween
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AppointmentDurationType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class AppointmentDurationCalculator {

    /**
     * Every type other than HOURS is read as minutes, so an estimate of 90 with a minutes type
     * gives 90 minutes.
     */
    private fun durationOf(value: Long, type: AppointmentDurationType): Duration {
        return if (type == AppointmentDurationType.HOURS) {
            value.hours
        } else {
            value.minutes
        }
    }

    fun getAppointmentDuration(
        appointment: Appointment,
    ): Duration {

        val serviceAppointment = appointment.serviceAppointment
        val workType = appointment.workType

        val start = serviceAppointment.scheduledStart
        val end = serviceAppointment.scheduledEnd
        val estimated = workType.estimatedDuration
        val durationType = workType.durationType

        return when {
            start != null && end != null -> start.millisBetween(end)
            // Reached only when a scheduled start or end is missing, and both the estimate and its
            // unit are set.
            estimated != null && durationType != null -> durationOf(estimated, durationType)
            // Fallback when neither the appointment nor its work type gives a duration
            else -> 3.hours
        }
    }
}
