package app.appointments2

import app.flow.onErrorEmitItem
import com.norrovex.quasar.api.model.cloud.Appointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the selector's pick from each appointment list.
 */
class FirstAppointmentUseCase(
    private val getAppointments: AvailableTimesUseCase,
    private val getFirstAppointmentFromList: EarliestAppointmentSelector
    ) {
    fun observeFirstAppointment(): Flow<Appointment?> {
        // An error upstream becomes an empty list, so the flow then emits the selector's result
        // for an empty list instead of failing.
        // The status API hands out an untyped flow; its items are appointment lists.
        @Suppress("UNCHECKED_CAST")
        val apt = (getAppointments.getAvailableTimes() as Flow<List<Appointment>>)
            .onErrorEmitItem { emptyList() }

        return apt.map { list -> getFirstAppointmentFromList.getEarliestAppointment(list) }
    }
}
