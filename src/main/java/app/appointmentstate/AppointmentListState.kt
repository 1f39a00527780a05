/*
 * Either hidden or showing a list of appointments; both states can be dispatched as an Action.
 */
package app.appointmentstate

import app.intent2.Action

sealed class AppointmentListState : Action {

    object Hidden : AppointmentListState() {
        override fun equals(other: Any?): Boolean {
            return false
        }
    }

    data class Display(val appointments: List<Any>) : AppointmentListState()
}
