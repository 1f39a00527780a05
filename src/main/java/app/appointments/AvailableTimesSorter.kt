/*
 * Returns a copy in which only slots changes, sorted ascending by arrivalWindowStart. sortedBy is
 * stable, so slots with equal starts keep their order.
 */
package app.appointments

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes

/**
 * Orders available appointment slots by date, earliest arrival window first. Null slots stay null.
 */
class AvailableTimesSorter {
    fun sort(times: AvailableAppointmentTimes): AvailableAppointmentTimes =
        times.copy(slots = times.slots?.sortedBy { it.arrivalWindowStart })
}
