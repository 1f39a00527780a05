package app.appointments2

import app.time.TimeProvider2
import kotlin.time.Duration.Companion.days

class IsTimeInstanceBeforeMaxAppointmentTime(
    private val timeProvider: TimeProvider2
) {
    // True when the given instance lies at least 90 days before now.
    fun isOlderThanRetention(timeInstance: DateTimeValue): Boolean {
        // The cutoff is recomputed from the provider on every call, so the same instance can flip
        // to true later.
        val maxReminderTime = timeProvider.now() - 90L.days
        return timeInstance <= maxReminderTime
    }

    companion object
}
