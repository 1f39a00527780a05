/*
 * Wraps an intent with a time stamp read at construction by default.
 */
package app.intent2

import kotlin.time.Duration
import util.time.readMillis

data class IntentEvent<out I : Action>(
    val intent: I,
    val elapsedSystemTime: Duration = SharedHolder.getInstance().readMillis
)
