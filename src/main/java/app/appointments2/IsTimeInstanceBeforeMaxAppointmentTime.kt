package app.appointments2

import app.time.TimeProvider2
import kotlinx.datetime.Instant as DateTimeValue
import kotlin.time.Duration.Companion.days

class IsTimeInstanceBeforeMaxAppointmentTime(
    private val timeProvider: TimeProvider2
) {
    // True when the given instance lies no more than 90 days after now.
    fun isBeforeMaxAppointmentTime(timeInstance: DateTimeValue): Boolean {
        // The cutoff is recomputed from the provider on every call, so the same instance can flip
        // to true later.
        val maxReminderTime = timeProvider.now() + 90L.days
        return timeInstance <= maxReminderTime
    }

    companion object
}
