/*
 * Formats a kotlinx Instant by converting it to a java.time Instant and applying a java.time
 * pattern in the zone given for each call.
 */
package app.time

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant

class PatternFormatter(val formatValue: String) : InstantFormatter {
    /**
     * The pattern is parsed once per instance, so an invalid pattern throws at construction.
     */
    private val formatter = DateTimeFormatter.ofPattern(formatValue)

    /**
     * ZoneId.of throws for zone ids that java.time does not recognise.
     */
    private fun toZoneId(timeZone: TimeZone): ZoneId = ZoneId.of(timeZone.id)

    override fun format(instant: Instant, timeZone: TimeZone): String {
        val javaInstant = instant.toJavaInstant()
        val zoneId = toZoneId(timeZone)
        return formatter.withZone(zoneId).format(javaInstant)
    }

}
