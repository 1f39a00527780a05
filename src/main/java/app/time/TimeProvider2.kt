/*
 * Combines a time source and a wall clock, with ISO-8601 instant parsing by default.
 */
package app.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

interface TimeProvider2 : TimeSource, Clock {
    fun parse(timeString: String): Instant = Instant.parse(timeString)
}
