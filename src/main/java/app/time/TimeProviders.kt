/*
 * Builds a TimeProvider2 from a time source and a clock, by default monotonic time and the system
 * clock.
 */
package app.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock

fun createTimeProvider2(
    timeSource: TimeSource = TimeSource.Monotonic,
    clock: Clock = Clock.System,
): TimeProvider2 = CombinedTimeProvider(timeSource, clock)
