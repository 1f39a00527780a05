/*
 * Turns the stream of appointment lists into a stream of appointment states. It emits a
 * TimeRangeFilter first. For each list it then takes the appointment whose details.id equals the
 * given provider, or else the selector's earliest one, and builds an AvailableTimes from the
 * fetched times grouped into slots. An upstream error is passed to the logger and then replaced by
 * a FallbackResult at the current time.
 */
package app.appointments2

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
import kotlinx.coroutines.flow.map

class AvailableTimesUseCase2(
    private val getAppointments: AvailableTimesUseCase,
    private val getFirstAppointmentFromList: EarliestAppointmentSelector,
    private val getAvailableAppointmentTimes: AvailableAppointmentTimesFetcher,
    private val timeProvider: TimeProvider2,
    ) {
    private val toSlotGroups = AvailableTimesMapper()

    private suspend fun buildSlotResult(appointment: Appointment, list: List<Appointment>): AvailableTimes {
        val provider = appointment.details.id
        // An appointment without a start time is looked up from the current moment, and that same
        // instant becomes the result's dateTimeInstance.
        val referenceTime = appointment.details.startTime ?: timeProvider.now()
        val availableTimes = getAvailableAppointmentTimes.getAvailableAppointmentTimes(provider, referenceTime, list)
        return AvailableTimes(
            dateTimeInstance = referenceTime,
            availableTimes = toSlotGroups.toSlotGroups(availableTimes),
            appointmentId = provider
        )
    }

    /**
     * An unmatched provider falls through to the earliest appointment, and FallbackResult is
     * produced only when the selector also returns null.
     */
    private fun matchingAppointmentFlow(
        source: Flow<List<Appointment>>,
        provider: String?
    ): Flow<AppointmentState> = source.map { list ->
        val appointment = list.find { it.details.id == provider }
            ?: getFirstAppointmentFromList.getEarliestAppointment(list)
        if (appointment == null) {
            FallbackResult(timeProvider.now())
        } else {
            buildSlotResult(appointment, list)
        }
    }

    /**
     * The TimeRangeFilter time is read once, when this method is called, not when the flow is
     * collected.
     */
    fun availableTimesFlow(provider: String?): Flow<AppointmentState> =
        matchingAppointmentFlow(
            // The status API hands out an untyped flow; its items are appointment lists.
            @Suppress("UNCHECKED_CAST")
            (getAppointments.getAvailableTimes() as Flow<List<Appointment>>),
            provider
        ).startWith(TimeRangeFilter(timeProvider.now()))
            .onErrorAction { e ->
                GlobalLogger.shared.error(
                    "Error retrieving available appointment times.",
                    e
                )
            }.onErrorEmitItem {
                FallbackResult(timeProvider.now())
            }

}
