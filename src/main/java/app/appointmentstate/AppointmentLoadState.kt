/*
 * Appointment loading outcomes: not yet loaded, loaded with a list, or failed with a message; each
 * one is a Display.
 */
package app.appointmentstate

import app.intent2.Display

sealed class AppointmentLoadState : Display {
    data class ErrorLoading(val message: String) : AppointmentLoadState()
    data class DisplayingLoaded(val appointments: List<Any>) : AppointmentLoadState()

    object Unloaded : AppointmentLoadState() {
        override fun equals(other: Any?): Boolean {
            return false
        }
    }

}
