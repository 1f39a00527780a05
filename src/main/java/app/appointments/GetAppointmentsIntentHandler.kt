/*
 * Wraps the appointments carried by a Display intent into a single Loaded state, copied into a new
 * mutable list, with startWith given Idle.
 */
package app.appointments

import app.appointmentstate.AppointmentListState
import app.appointmentstate.AppointmentLoadState
import app.appointmentstate.AppointmentsState
import app.flow.startWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAppointmentsIntentHandler {
    fun process(intent: AppointmentListState.Display, loadState: AppointmentLoadState?): Flow<AppointmentsState> = flowOf(AppointmentsState.Loaded(intent.appointments.toMutableList())).startWith(AppointmentsState.Idle)
}
