/*
 * Measures the time since a device's last stat and compares it with a fixed five-minute bound.
 */
package app.network

import app.time.TimeProvider2
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

/**
 * Decides whether a device reported over the station's local socket counts as online: it does
 * while the time of its last client stat lies no more than [threshold] milliseconds back.
 */
class LocalIsOnline(
    private val timeProvider: TimeProvider2,
) {
    /** The offline threshold, in milliseconds. */
    val threshold: Long = ONLINE_THRESHOLD.inWholeMilliseconds

    /**
     * The bound is inclusive. With 300000 ms, a stat 300000 ms old counts as online and one 300001
     * ms old does not; a lastSeen in the future gives a negative gap and also counts.
     */
    fun isOnline(lastSeen: Instant): Boolean =
        (timeProvider.now() - lastSeen).inWholeMilliseconds <= threshold

    private companion object {
        /** The same bound the remote (telvatix) check uses. */
        val ONLINE_THRESHOLD = 5.minutes
    }
}
