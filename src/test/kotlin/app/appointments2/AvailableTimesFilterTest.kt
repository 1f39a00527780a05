/*
 * Runs AvailableTimesFilter over four offered two-hour slots and one booked visit against a fixed
 * clock, then checks which arrival starts remain.
 */
package app.appointments2

import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot
import com.norrovex.quasar.api.model.cloud.ServiceAppointment
import com.norrovex.quasar.api.model.cloud.WorkType
import kotlin.time.Duration.Companion.hours
import kotlin.time.TimeSource
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The time-slot rule: a time is offered unless it starts in a booked visit or within the visit's length after it, or over 90 days out. */
class AvailableTimesFilterTest {
    /**
     * A fixed now, 12:00 on day 10, keeps the 90-day cutoff identical on every run.
     */
    private val clock = object : TimeProvider2 {
        override fun now() = Instant.parse("2027-01-10T12:00:00Z")
        override fun markNow() = TimeSource.Monotonic.markNow()
    }

    /**
     * %02d zero-pads, so at(5, 8) yields day 05 at 08:00 UTC in the clock's month.
     */
    private fun at(day: Int, hour: Int) = Instant.parse("2027-01-%02dT%02d:00:00Z".format(day, hour))

    @Test
    fun aTimeInABookedVisitOrPastNinetyDaysIsNotOffered() {
        val filter = AvailableTimesFilter(IsTimeInstanceBeforeMaxAppointmentTime(clock), AppointmentDurationCalculator())
        // The arrival window and the schedule coincide, 8:00 to 10:00 on day 15, so whichever of
        // them the filter reads gives the same span.
        val visit = Appointment(WorkType(), ServiceAppointment("appointment-0001", arrivalWindowStart = at(15, 8),
            arrivalWindowEnd = at(15, 10), scheduledStart = at(15, 8), scheduledEnd = at(15, 10)))
        // One start per rejection reason, plus the one expected to stay; the last lies 100 days
        // after day 15, about 105 days past the fixed now.
        val offered = listOf(at(15, 8), at(15, 11), at(15, 13), at(15, 8) + (100 * 24).hours)
            .map { AvailableAppointmentSlot(it, it + 2.hours) }
        // The !! turns a null slots into a NullPointerException, which fails the test before the
        // assertion runs.
        val kept = filter.excludeInvalidAppointmentTimes(AvailableAppointmentTimes(offered), listOf(visit)).slots!!
        // The visit holds 8:00 to 10:00, and its two hours after it hold the times up to 12:00.
        assertEquals(listOf(at(15, 13)), kept.map { it.arrivalWindowStart })
    }
}
