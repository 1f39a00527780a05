/*
 * The three functions only return constructor values, so lastOnline is time even for a reading
 * whose siteOnline and cableConnected are both false.
 */
package stats

import kotlinx.datetime.Instant

/**
 * One reading of a unit's connection: when it was taken ([time]), whether the unit's cable (its
 * link) was connected and whether its site could reach the internet.
 */
data class StatPoint(
    val time: Instant,
    val cableConnected: Boolean,
    val siteOnline: Boolean,
) {
    /** When the unit was last seen: the time of this reading. */
    fun lastOnline(): Instant = time

    fun isCableConnected(): Boolean = cableConnected

    fun isSiteOnline(): Boolean = siteOnline
}
