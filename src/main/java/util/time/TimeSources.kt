package util.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Reads this source's wall-clock time in milliseconds.
 */
internal inline val ClockSource.readMillis: Duration
    get() = now().toEpochMilliseconds().milliseconds
