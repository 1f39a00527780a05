package app.intent2

import kotlin.time.Duration
import util.time.TimeSources

/**
 * The default timestamp is taken when each event is built, so repeated intents stay distinct.
 */
data class IntentEvent(
    val intent: Intent2,
    val elapsedSystemTime: Duration = TimeSources.readMillis(systemClock())
)
