/*
 * Builds one ClockSource by delegating TimeSource to timeSource and Clock to clock.
 */
package util.time

import kotlin.time.TimeSource
import kotlinx.datetime.Clock

internal class CombinedTimeSource(
    private val timeSource: TimeSource,
    private val clock: Clock
) : ClockSource, TimeSource by timeSource, Clock by clock
