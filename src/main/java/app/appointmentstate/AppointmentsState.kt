/*
 * Appointment results: idle, loaded into a mutable list, or an error with a message and an
 * optional throwable.
 */
package app.appointmentstate

import app.intent2.Result

sealed class AppointmentsState : Result {
    data class Loaded(val appointments: MutableList<Any>) : AppointmentsState()
    data class EncounteredError(val message: String, val throwable: Throwable?) : AppointmentsState()
    object Idle : AppointmentsState()
}
