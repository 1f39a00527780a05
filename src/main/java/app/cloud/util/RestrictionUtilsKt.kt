/*
 * Checks a Restriction's seven weekday flags and its minute-of-day window against the current time
 * from TimeProvider2, read in the system default time zone. The smaller predicates classify which
 * days are set. isRestrictedNow combines them: the restriction must be enabled, and then it must
 * either be fully restricted or have today's flag set with the current minute inside the window.
 */
package app.cloud.util

import app.time.TimeProvider2
import app.time.isFriday
import app.time.isMonday
import app.time.isSaturday
import app.time.isSunday
import app.time.isThursday
import app.time.isTuesday
import app.time.isWednesday
import app.time.minuteOfDay
import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Extension functions for checking restrictions by weekday and time of day.
 */

fun Restriction.isFullyRestricted(): Boolean {
    // Equal start and end minutes count as a whole-day window here, so 0..0 with all seven days
    // set is restricted at any time; with fewer days set, the same values match only that single
    // minute.
    return startTimeMin == endTimeMin && this.isAllDaysRestricted()
}

fun Restriction.isNotRestricted(): Boolean {
    return !monday && !tuesday && !wednesday &&
            !thursday && !friday && !saturday &&
            !sunday
}

fun Restriction.isAllDaysRestricted(): Boolean {
    return monday && tuesday && wednesday &&
            thursday && friday && saturday &&
            sunday
}

/**
 * True only for exactly Monday to Friday with both weekend days off.
 */
fun Restriction.isPartiallyRestricted(): Boolean {
    return monday && tuesday && wednesday &&
            thursday && friday
            && !(saturday || sunday)
}

/**
 * True only when Saturday and Sunday are set and no weekday is.
 */
fun Restriction.isOnlyTimeRestricted(): Boolean {
    return saturday && sunday
            && !(monday || tuesday || wednesday || thursday || friday)
}

fun Restriction.isRestrictedNow(timeProvider: TimeProvider2): Boolean {
    // Short-circuits: a disabled restriction returns false without reading the clock, and a full
    // restriction skips the day and time checks.
    return enabled && (isFullyRestricted() || (isRestrictedOnDay(timeProvider = timeProvider) && isWithinDateRange(timeProvider = timeProvider)))
}

fun Restriction.isRestrictedOnDay(timeProvider: TimeProvider2): Boolean {
    // The date is taken in the device's default zone, so the weekday follows the local calendar
    // rather than UTC.
    val localDateTime = timeProvider.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    // Only today's own flag decides the result; flags for other days are ignored.
    return when {
        localDateTime.isSunday() && sunday -> true
        localDateTime.isMonday() && monday -> true
        localDateTime.isTuesday() && tuesday -> true
        localDateTime.isWednesday() && wednesday -> true
        localDateTime.isThursday() && thursday -> true
        localDateTime.isFriday() && friday -> true
        localDateTime.isSaturday() && saturday -> true
        else -> false
    }
}

fun Restriction.isWithinDateRange(timeProvider: TimeProvider2): Boolean {
    val currentMinute = timeProvider.now().toLocalDateTime(
        TimeZone.currentSystemDefault()
    ).time.minuteOfDay()
    // The range is inclusive, so 480..1020 matches 08:00 through 17:00. When startTimeMin is
    // greater than endTimeMin the range is empty and this returns false.
    return currentMinute in startTimeMin..endTimeMin
}

fun Restriction.isContentType(): Boolean {
    // Any value other than exactly "content", including null or different casing, gives false.
    return "content" == type
}
