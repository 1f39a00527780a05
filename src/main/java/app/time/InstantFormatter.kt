/*
 * One method, in which the zone comes from the caller rather than being chosen by the formatter.
 */
package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * Formats an instant as text in the given zone; see [PatternFormatter].
 */
interface InstantFormatter {
    fun format(instant: Instant, timeZone: TimeZone): String
}
