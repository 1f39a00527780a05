package util.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Reads the system wall-clock time in milliseconds.
 */
internal inline val ClockSource.readMillis: Duration
    get() = System.currentTimeMillis().milliseconds
