/*
 * Adapts a TimeProvider2 to TimeProvider. Clock reads and parsing are delegated, and day
 * boundaries are derived from startOfDay of the current instant.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Instant

class TimeProviderImpl(
    private val timeProvider: TimeProvider2
) : TimeProvider, TimeProvider2 by timeProvider {
    override fun currentInstant(): Instant = now()

    /**
     * Gives the same value as startOfToday.
     */
    override fun midnight(): Instant = startOfDay(now())

    // Start of the current day plus 23 hours and 59 minutes
    override fun endOfDay(): Instant {
        // Example: a start of day at 0 ms gives 82,800,000 + 3,540,000 = 86,340,000 ms. That
        // leaves the final minute of a 24-hour day outside the range.
        val end = startOfDay(now()).toEpochMilliseconds().milliseconds + 23.hours + 59.minutes
        return Instant.fromEpochMilliseconds(end.inWholeMilliseconds)
    }

    override fun oneHour(): Duration = 1.hours

    override fun startOfToday(): Instant = startOfDay(now())

    override fun parse(timeString: String): Instant = timeProvider.parse(timeString)
}
