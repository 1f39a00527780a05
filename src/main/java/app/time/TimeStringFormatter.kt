/*
 * Turns instants into display strings with fixed java.time patterns in the system default zone and
 * the default locale. Each format property is a getter, so every call builds a new
 * PatternFormatter and re-parses its pattern. The TimeProvider2 is used only by
 * formatMinutesAsTime, which passes the minute count to atMinutes before formatting.
 */
package app.time

import kotlinx.datetime.Instant

class TimeStringFormatter(private val timeProvider: TimeProvider2) : TimeFormatter {
    /**
     * The quoted @ is literal text. h is the 12-hour field with no leading zero, and a is the
     * AM/PM marker.
     */
    private val fullDateTimeFormat get() = createFormatter("MMMM d, yyyy '@' h:mm a")
    private val monthDayFormat get() = createFormatter("MMMM d")
    private val weekdayMonthDayFormat get() = createFormatter("EEEE, MMMM d")
    /**
     * This pattern has a seconds field and is used by formatDateTimeWithSeconds.
     */
    private val dateTimeCompactFormat get() = createFormatter("h:mm:ss a MM dd, yyyy")
    /**
     * Month and day are separated by a space rather than a slash.
     */
    private val dateFormat get() = createFormatter("MM dd, yyyy")
    private val dateTimeFormat get() = createFormatter("h:mm a MM dd, yyyy")
    /**
     * This pattern has no AM/PM marker, so 9:05 and 21:05 both render as 9:05.
     */
    private val timeFormat get() = createFormatter("h:mm")
    private val weekdayFormat get() = createFormatter("EEEE")
    /**
     * EEE gives the abbreviated weekday, such as Mon in an English locale, while EEEE gives the
     * full name.
     */
    private val shortWeekdayFormat get() = createFormatter("EEE")

    override fun formatFullDateTime(timeInstance: Instant) = fullDateTimeFormat.formatInstant(timeInstance)

    override fun formatDate(timeInstance: Instant) = dateFormat.formatInstant(timeInstance)

    /**
     * Uses dateTimeFormat, which has the same pattern as dateTimeCompactFormat but without seconds.
     */
    override fun formatDateTimeCompact(timeInstance: Instant) = dateTimeFormat.formatInstant(timeInstance)

    override fun formatDateTimeWithSeconds(timeInstance: Instant) =
        dateTimeCompactFormat.formatInstant(timeInstance)

    override fun formatTime(timeInstance: Instant) = timeFormat.formatInstant(timeInstance)

    override fun formatMinutesAsTime(minutes: Long) = formatTime(timeProvider.atMinutes(minutes))

    override fun formatWeekday(timeInstance: Instant) = weekdayFormat.formatInstant(timeInstance)

    override fun formatShortWeekday(timeInstance: Instant) = shortWeekdayFormat.formatInstant(timeInstance)

    override fun formatMonthDay(timeInstance: Instant) = monthDayFormat.formatInstant(timeInstance)

    override fun formatWeekdayMonthDay(timeInstance: Instant) =
        weekdayMonthDayFormat.formatInstant(timeInstance)
}
