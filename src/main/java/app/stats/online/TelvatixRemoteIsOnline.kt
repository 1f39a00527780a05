/*
 * Subtracts lastSeen from timeProvider.now() and compares the whole milliseconds with a
 * five-minute threshold of 300000 ms. A device seen exactly five minutes ago still counts as
 * online, and a lastSeen in the future gives a negative gap, so it counts as online too.
 */
package app.stats.online

import app.time.TimeProvider2
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

/**
 * Decides whether a device counts as online from the time telvatix last saw it: it does while
 * that time lies no more than [threshold] milliseconds back.
 */
class TelvatixRemoteIsOnline(
    private val timeProvider: TimeProvider2,
) {
    /** The offline threshold, in milliseconds. */
    val threshold: Long = ONLINE_THRESHOLD.inWholeMilliseconds

    fun isOnline(lastSeen: Instant): Boolean =
        (timeProvider.now() - lastSeen).inWholeMilliseconds <= threshold

    private companion object {
        /** Ten telvatix polls of 30 seconds. */
        val ONLINE_THRESHOLD = 5.minutes
    }
}
