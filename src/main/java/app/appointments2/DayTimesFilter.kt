/*
 * Collects the slots of every day entry whose day-of-year matches the given instant's, read in the
 * system default time zone, into one flat list.
 */
package app.appointments2

import app.network.model.AvailableAppointmentTimesResult
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DayTimesFilter {

    fun getTimesForDay(
        dateTimeInstance: Instant,
        availableTimes: AvailableAppointmentTimesResult
    ): List<AvailableAppointmentSlot> {

        // Only the day number is compared, so the year plays no part.
        val dayOfYear = dateTimeInstance.toLocalDateTime(
            TimeZone.currentSystemDefault()
        ).dayOfYear

        return availableTimes.times
            .filter { it.dayOfYear == dayOfYear }
            .flatMap { it.slots }
    }
}
