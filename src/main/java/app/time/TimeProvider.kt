/*
 * Adds to TimeProvider2 the current Instant, several day boundaries and a one-hour Duration, each
 * supplied by an implementation.
 */
package app.time

import kotlin.time.Duration
import kotlinx.datetime.Instant

/**
 * A [TimeProvider2] with the day boundaries the app asks for; see [TimeProviderImpl].
 */
interface TimeProvider : TimeProvider2 {
    fun currentInstant(): Instant
    fun midnight(): Instant
    fun endOfDay(): Instant
    fun oneHour(): Duration
    fun startOfToday(): Instant
}
