/*
 * Appointment state carrying an instant, the available times result and an appointment id.
 */
package app.pairing

import kotlinx.datetime.Instant as DateTimeValue
import app.network.model.AvailableAppointmentTimesResult

data class AvailableTimes(
    val dateTimeInstance: DateTimeValue,
    val availableTimes: AvailableAppointmentTimesResult,
    val appointmentId: String
) : AppointmentState()
