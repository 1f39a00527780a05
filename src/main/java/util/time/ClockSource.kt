package util.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock

/**
 * Both a monotonic time source and a wall clock; built by the [ClockSource] factory function.
 */
interface ClockSource : TimeSource, Clock
