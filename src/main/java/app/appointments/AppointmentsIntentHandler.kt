/*
 * Turns the appointment lists from the available-times use case into screen states: each list is
 * sorted by start time, mapped item by item through the status mapper and wrapped as Loaded, with
 * startWith given Idle and any failure turned into EncounteredError.
 */
package app.appointments

import app.appointments2.AvailableTimesUseCase
import app.appointmentstate.AppointmentListState
import app.appointmentstate.AppointmentLoadState
import app.appointmentstate.AppointmentsState
import com.norrovex.quasar.api.model.cloud.Appointment
import kotlinx.coroutines.flow.catch
import app.flow.startWith
import app.ui.mapper.AppointmentStatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AppointmentsIntentHandler(private val getAppointmentsUseCase: AvailableTimesUseCase, private val mapper: AppointmentStatusMapper) {
    fun process(intent: AppointmentListState.Hidden, loadState: AppointmentLoadState?): Flow<AppointmentsState> {
        // The status API hands out an untyped flow; its items are appointment lists.
        @Suppress("UNCHECKED_CAST")
        val sortedAppointments = (getAppointmentsUseCase.getAvailableTimes() as Flow<List<Appointment>>)
            .map { it.sortedWith { x, y -> compareValues(x.details.startTime, y.details.startTime) } }
        // Each sorted list yields one mapped list in the same start-time order; compareValues puts
        // null start times first.
        val mappedAppointments = flow {
            sortedAppointments.collect { appointments ->
                emit(appointments.map { appointment -> mapper.toAppointmentStatus(appointment) })
            }
        }
        // The cast widens the type so catch can emit EncounteredError; catch covers failures from
        // the use case, sort, mapper and wrapping above it, and the flow ends after that emission.
        return mappedAppointments
            .map { (AppointmentsState.Loaded(it.toMutableList<Any>())) as AppointmentsState }
            .catch { emit(AppointmentsState.EncounteredError("Encountered error loading appointments.", throwable = it)) }
            .startWith(AppointmentsState.Idle)
    }
}
