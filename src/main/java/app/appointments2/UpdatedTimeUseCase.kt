/*
 * Recomputes the appointment state after a new time is picked. It emits a TimeRangeFilter at the
 * new time and then one further state. If the current AvailableTimes has a time on the same day,
 * that state is the current value with only its instant moved. Otherwise the earliest appointment
 * of the first emitted list is resolved, giving FallbackResult for a time before now or freshly
 * fetched times. Errors, including a null earliest appointment, are logged and end in
 * FallbackResult at the new time.
 */
package app.appointments2

import kotlinx.datetime.Instant as DateTimeValue
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.flow.startWith
import app.logging.GlobalLogger
import app.pairing.AppointmentState
import app.pairing.AvailableTimes
import app.pairing.FallbackResult
import app.pairing.TimeRangeFilter
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.Appointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UpdatedTimeUseCase(
    private val getAppointments: AvailableTimesUseCase,
    private val getFirstAppointmentFromList: EarliestAppointmentSelector,
    private val getAvailableAppointmentTimes: AvailableAppointmentTimesFetcher,
    private val timeProvider: TimeProvider2,
) {

    private val toSlotGroups = AvailableTimesMapper()

    /* Resolves the state for the first appointment of the first emitted appointment list */
    private suspend fun findAvailableSlot(updatedTimeInstance: DateTimeValue): AppointmentState {
        // Only the first emitted list is used. The !! throws when the selector returns null, and
        // that error reaches the FallbackResult handler in updateAppointmentTime.
        // The status API hands out an untyped flow; its items are appointment lists.
        @Suppress("UNCHECKED_CAST")
        return (getAppointments.getAvailableTimes() as Flow<List<Appointment>>)
             .map { list ->
                val appointment = getFirstAppointmentFromList.getEarliestAppointment(list)!!
                val provider = appointment.details.id
                // The check is against the exact current instant, so a time even a minute earlier
                // today yields FallbackResult rather than fetched times.
                if (updatedTimeInstance < timeProvider.now()) {
                    FallbackResult(updatedTimeInstance)
                } else {
                    // The picked time, not the appointment's own start time, is the reference for
                    // the fetch.
                    val times = getAvailableAppointmentTimes.getAvailableAppointmentTimes(provider, updatedTimeInstance, list)
                    AvailableTimes(updatedTimeInstance, toSlotGroups.toSlotGroups(times), provider)
                }
            }
            .first()
    }

    private fun updatedTimesFlow(current: AvailableTimes?, updatedTimeInstance: DateTimeValue): Flow<AppointmentState> {
        return flow {
            val state = current
                ?.let { it ->
                    val zone = TimeZone.currentSystemDefault()
                    // The picked time is converted in the system default zone, and only its day of
                    // year is compared with each listed time's day of year.
                    val dayOfYear = updatedTimeInstance.toLocalDateTime(zone).dayOfYear
                    // Check if any available time falls on the day of updatedTimeInstance.
                    if (it.availableTimes.times
                            .filter { it.dayOfYear == dayOfYear }
                            .isEmpty()) {
                        findAvailableSlot(updatedTimeInstance)
                    } else {
                        // This path fetches nothing and keeps the times and appointmentId, and it
                        // skips the before-now check that findAvailableSlot applies.
                        it.copy(
                            dateTimeInstance = updatedTimeInstance
                        )
                    }
                }
            // A null current skips the same-day test and always goes to the lookup.
            if (state != null) {
                emit(state)
            } else {
                emit(findAvailableSlot(updatedTimeInstance))
            }
        }
    }


    /**
     * Callers receive TimeRangeFilter(updatedTimeInstance) before the computed state, and both the
     * error log and the fallback use the picked time.
     */
    fun updateAppointmentTime(current: AvailableTimes?, updatedTimeInstance: DateTimeValue): Flow<AppointmentState> {
        return updatedTimesFlow(current, updatedTimeInstance)
            .startWith(TimeRangeFilter(updatedTimeInstance))
            .onErrorAction { e ->
                GlobalLogger.shared.error(
                    "Error retrieving ${AppointmentState::class.simpleName}",
                    e
                )
            }
            .onErrorEmitItem { FallbackResult(updatedTimeInstance) }

    }
}
