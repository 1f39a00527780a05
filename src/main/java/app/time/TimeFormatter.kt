/*
 * Ten formatting calls take only an Instant and no zone, so each implementation chooses the zone
 * itself. formatMinutesAsTime alone takes a count of minutes as a Long instead of an instant.
 */
package app.time

import kotlinx.datetime.Instant

/**
 * The app's date and time texts; [TimeStringFormatter] holds the patterns.
 */
interface TimeFormatter {
    fun formatFullDateTime(timeInstance: Instant): String
    fun formatDate(timeInstance: Instant): String
    fun formatDateTimeCompact(timeInstance: Instant): String
    fun formatDateTimeWithSeconds(timeInstance: Instant): String
    fun formatTime(timeInstance: Instant): String
    fun formatMinutesAsTime(minutes: Long): String
    fun formatWeekday(timeInstance: Instant): String
    fun formatShortWeekday(timeInstance: Instant): String
    fun formatMonthDay(timeInstance: Instant): String
    fun formatWeekdayMonthDay(timeInstance: Instant): String
}
