/*
 * Formats an instant in the given zone, the system zone by default, after truncating it to whole
 * milliseconds.
 */
package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

fun InstantFormatter.formatInstant(
    timeInstance: Instant,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): String = this.format(Instant.fromEpochMilliseconds(timeInstance.toEpochMilliseconds()), timeZone)
