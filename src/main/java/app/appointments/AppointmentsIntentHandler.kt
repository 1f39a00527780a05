package app.appointments

import app.appointments2.AvailableTimesUseCase
import app.appointmentstate.AppointmentListState
import app.appointmentstate.AppointmentLoadState
import app.appointmentstate.AppointmentsState
import app.flow.onError
import app.flow.startWith
import app.ui.mapper.AppointmentStatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AppointmentsIntentHandler(private val getAppointmentsUseCase: AvailableTimesUseCase, private val mapper: AppointmentStatusMapper) {
    fun process(intent: AppointmentListState.Hidden, loadState: AppointmentLoadState?): Flow<AppointmentsState> {
        val sortedAppointments = getAppointmentsUseCase.getAvailableTimes()
            .map { it.sortedWith { x, y -> compareValues(x.timeSlot.startTime, y.timeSlot.startTime) } }
        val mappedAppointments = flow {
            sortedAppointments.collect { appointments ->
                emit(appointments.map { appointment -> mapper.mapAppointmentStatus(appointment) })
            }
        }
        return mappedAppointments
            .map { (AppointmentsState.Loaded(it)) as AppointmentsState }
            .onError { AppointmentsState.EncounteredError("Encountered error loading appointments.", throwable = it) }
            .startWith(AppointmentsState.Idle)
    }
}
