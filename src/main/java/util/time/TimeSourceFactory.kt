package util.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock

/**
 * Wraps a [TimeSource] and a [Clock] into a [ClockSource].
 */
fun ClockSource(
    timeSource: TimeSource = TimeSource.Monotonic,
    clock: Clock = Clock.System
): ClockSource = CombinedTimeSource(timeSource, clock)
