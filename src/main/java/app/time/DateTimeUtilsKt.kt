/*
 * Calendar helpers that read the current moment through the provider's now() and convert between
 * instants and local dates. Day-of-week checks come in Instant and LocalDate pairs, and the
 * Instant forms first take the date in a zone that defaults to the system one. Helpers that build
 * a wall-clock time always use the system default zone, while the today, tomorrow and yesterday
 * checks compare calendar dates. Several helpers shift by fixed 24-hour multiples of epoch
 * milliseconds rather than by calendar days.
 */
package app.time

import java.time.DayOfWeek
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * The Instant forms first convert to a date in the zone, so one instant can be Tuesday in one zone
 * and Wednesday in another, while the LocalDate forms compare the stored weekday directly.
 */
fun Instant.isTuesday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.TUESDAY
}

fun LocalDate.isTuesday(): Boolean {
    return dayOfWeek == DayOfWeek.TUESDAY
}

fun Instant.isWednesday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.WEDNESDAY
}

fun LocalDate.isWednesday(): Boolean {
    return dayOfWeek == DayOfWeek.WEDNESDAY
}

/**
 * The instant becomes a date in the zone first, so any moment on tomorrow's date counts.
 */
fun TimeProvider2.isTomorrow(date: Instant, timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return isTomorrow(date.toLocalDate(timeZone), timeZone)
}

fun TimeProvider2.isTomorrow(date: LocalDate, timeZone: TimeZone): Boolean {
    return date == tomorrow(timeZone)
}

/**
 * Builds today's date in the system zone at the given minute of day, so 125 gives 02:05; any
 * negative value, or 1440 and above, makes the LocalDateTime constructor throw.
 */
fun TimeProvider2.atMinutes(minutes: Long): Instant {
    val timeZone = TimeZone.currentSystemDefault()
    val minutesHours = minutes / 60
    val mins = minutes % 60
    val dt = now().toLocalDateTime(timeZone)
    val updated = LocalDateTime(dt.year, dt.monthNumber, dt.dayOfMonth, minutesHours.toInt(), mins.toInt(), 0, 0)
    return updated.toInstant(timeZone)
}

/**
 * Always uses the system zone and returns local midnight of the instant's date there.
 */
fun TimeProvider2.startOfDay(dayTimeInstance: Instant): Instant {
    val timeZone = TimeZone.currentSystemDefault()
    val dt = dayTimeInstance.toLocalDateTime(timeZone)
    val updated = LocalDateTime(dt.year, dt.monthNumber, dt.dayOfMonth, 0, 0, 0, 0)
    return updated.toInstant(timeZone)
}

/**
 * Adds 24 elapsed hours to now and takes that instant's date in the given zone.
 */
fun TimeProvider2.tomorrow(timeZone: TimeZone): LocalDate {
    val plus24 = now() + 1.days
    return plus24.toLocalDateTime(timeZone).date
}

fun TimeProvider2.firstDayOfWeek(day: DayOfWeek): Instant {
    val timeZone = TimeZone.currentSystemDefault()
    val dateTimeValue = now()
    val today = dateTimeValue.toLocalDateTime(timeZone)

    // Holds the current instant as a duration since the epoch, so the result keeps now's time of
    // day rather than midnight.
    val startOfDayInstance = dateTimeValue.toEpochMilliseconds().milliseconds
    val todayIndex = today.dayOfWeek.isoDayNumber
    val dayIndex = day.isoDayNumber
    // The day's offset from today within this ISO week: today Thursday (4) and day Monday (1)
    // gives -3, so the next line goes back 3 days to Monday.
    val daysFromLastWeek = dayIndex - todayIndex

    // Days are added as 24-hour blocks, and a later weekday shifts forward, so Monday today and
    // Sunday as the day gives +6.
    val startOfWeekInstance = startOfDayInstance.inWholeMilliseconds + daysFromLastWeek.days.inWholeMilliseconds
    return Instant.fromEpochMilliseconds(startOfWeekInstance)
}

/**
 * The result is 23:59:00.000 after today's midnight, so moments within the day's last minute fall
 * after it.
 */
fun TimeProvider2.endOfDay(): Instant {
    val start = startOfDay(now()).toEpochMilliseconds()
    val duration = 23.hours + 59.minutes
    val millis = start + duration.inWholeMilliseconds
    return Instant.fromEpochMilliseconds(millis)
}

fun TimeProvider2.startOfToday(): Instant {
    return startOfDay(now())
}

/**
 * For example, 13:45 gives 825, and seconds are ignored.
 */
fun LocalTime.minuteOfDay(): Int {
    return hour * 60 + minute
}

/**
 * Subtracts 24 elapsed hours from today's system-zone midnight; startOfPreviousDay computes the
 * same value.
 */
fun TimeProvider2.startOfYesterday(): Instant {
    val dayMilliseconds = 24.hours.inWholeMilliseconds
    val startOfTodayMillis = startOfDay(now()).toEpochMilliseconds()
    val millis = startOfTodayMillis - dayMilliseconds
    return Instant.fromEpochMilliseconds(millis)
}

/**
 * Goes back a fixed 31 × 24 hours from now and keeps now's time of day.
 */
fun TimeProvider2.thirtyOneDaysAgo(): Instant {
    val now = now()
    val startOfPeriodEpochMillis = now.toEpochMilliseconds().milliseconds.inWholeMilliseconds - 31.days.inWholeMilliseconds
    return Instant.fromEpochMilliseconds(startOfPeriodEpochMillis)
}

fun TimeProvider2.startOfPreviousDay(): Instant {
    val dayMilliseconds = 24.hours.inWholeMilliseconds
    val startOfTodayMillis = startOfDay(now()).toEpochMilliseconds()
    val millis = startOfTodayMillis - dayMilliseconds
    return Instant.fromEpochMilliseconds(millis)
}

/**
 * Returns today in the system zone at hour:00, and an hour outside 0–23 makes the LocalDateTime
 * constructor throw.
 */
fun TimeProvider2.atHour(hour: Long): Instant {
    val timeZone = TimeZone.currentSystemDefault()
    val dt = now().toLocalDateTime(timeZone)
    val updated = LocalDateTime(dt.year, dt.monthNumber, dt.dayOfMonth, hour.toInt(), 0, 0, 0)
    return updated.toInstant(timeZone)
}

fun Instant.isFriday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.FRIDAY
}

fun LocalDate.isFriday(): Boolean {
    return dayOfWeek == DayOfWeek.FRIDAY
}

fun Instant.isMonday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.MONDAY
}

fun LocalDate.isMonday(): Boolean {
    return dayOfWeek == DayOfWeek.MONDAY
}

fun Instant.isSaturday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.SATURDAY
}

fun LocalDate.isSaturday(): Boolean {
    return dayOfWeek == DayOfWeek.SATURDAY
}

fun Instant.isSunday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.SUNDAY
}

fun LocalDate.isSunday(): Boolean {
    return dayOfWeek == DayOfWeek.SUNDAY
}

fun Instant.isThursday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return toLocalDate(timeZone).dayOfWeek == DayOfWeek.THURSDAY
}

fun LocalDate.isThursday(): Boolean {
    return dayOfWeek == DayOfWeek.THURSDAY
}

/**
 * The instant is compared by its local date via todayIn, so any moment of that day matches.
 */
fun TimeProvider2.isToday(date: Instant, timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return isToday(date.toLocalDate(timeZone), timeZone)
}

fun TimeProvider2.isToday(date: LocalDate, timeZone: TimeZone): Boolean {
    return date == todayIn(timeZone)
}

/**
 * Steps back one calendar day from today's date, unlike startOfYesterday, which subtracts 24 hours
 * from midnight.
 */
fun TimeProvider2.isYesterday(date: Instant, timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return date.toLocalDate(timeZone) == todayIn(timeZone).minus(1, DateTimeUnit.DAY)
}
