/*
 * Small kotlinx-datetime extensions that turn instants into a millisecond gap or a zone-dependent
 * calendar date, and read the seconds within a minute.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun Instant.millisBetween(other: Instant): Duration {
    // The gap is positive when other is later, and any sub-millisecond part is dropped.
    return (other.toEpochMilliseconds() - this.toEpochMilliseconds()).milliseconds
}

fun Duration.secondsOfMinute(): Long {
    // For example, 125 seconds gives 5, and a negative duration gives a negative remainder.
    return inWholeSeconds % 60
}

fun Instant.toLocalDate(timeZone: TimeZone): LocalDate {
    return toLocalDateTime(timeZone).date
}
