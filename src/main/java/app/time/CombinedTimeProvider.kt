package app.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock

/**
 * Implementation that combines a time source and a clock.
 */
internal class CombinedTimeProvider(
    private val timeSource: TimeSource,
    private val clock: Clock,
) : TimeProvider2,
    TimeSource by timeSource,
    Clock by clock
