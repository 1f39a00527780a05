/*
 * Reads the system wall clock directly rather than the receiver's clock and returns the epoch
 * milliseconds as a Duration.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun TimeProvider2.currentMillis(): Duration {
    return System.currentTimeMillis().milliseconds
}
