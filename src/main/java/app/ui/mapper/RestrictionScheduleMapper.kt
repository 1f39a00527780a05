/*
 * Builds the list-row summary for a restriction rule: a time description, a line naming the
 * restricted devices, and the name, enabled flag and icon. toDeviceSummary chooses between fixed
 * labels and describeSchedule. describeSchedule formats the start and end times and hands day
 * selection to describeTimeRange. That in turn falls back to describeDays when the days match none
 * of the every-day, weekday or weekend checks. The private isBlocking extension decides whether a
 * rule blocks, which picks both the format string and the icon.
 */
package app.ui.mapper

import bg.model
import app.network.model.RestrictionWithDevicesWrapper
import app.res.CardConstants
import app.res.ColorIds
import app.res.StringRes
import app.cloud.util.isNotRestricted as hasNoSchedule
import app.cloud.util.isFullyRestricted as isAlwaysBlocked
import app.cloud.util.isAllDaysRestricted as isEveryDay
import app.cloud.util.isPartiallyRestricted as isWeekdays
import app.cloud.util.isOnlyTimeRestricted as isWeekend
import app.cloud.util.isContentType
import app.time.TimeFormatter
import app.time.TimeProvider2
import app.time.firstDayOfWeek
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.viewmodel.RestrictionItemViewModel
import com.norrovex.quasar.api.model.cloud.Restriction
import java.time.DayOfWeek

class RestrictionScheduleMapper(
    private val timeProvider: TimeProvider2,
    private val timeFormatter: TimeFormatter,
    private val resourceProvider: ResourceProvider
) : ItemFinder by resourceProvider {

    private val everyDayLabel by getItemAt(StringRes.restriction_every_day)
    private val weekdaysLabel by getItemAt(StringRes.restriction_weekdays)
    private val weekendLabel by getItemAt(StringRes.restriction_weekend)
    private val startLabel by getItemAt(StringRes.restriction_time_always_blocking)
    private val endLabel by getItemAt(StringRes.restriction_time_always_not_blocking)
    private val noneLabel by getItemAt(StringRes.restriction_time_none)
    private val unknownLabel by getItemAt(StringRes.restriction_no_devices)

    private val fullTimeRangeFormat = resourceProvider.formattedStrings(StringRes.restriction_schedule_blocking_format)
    private val timeRangeFormat = resourceProvider.formattedStrings(StringRes.restriction_schedule_format)
    private val deviceCountFormat = resourceProvider.quantityStrings(ColorIds.restriction_devices)


    /**
     * The device line names the first device's model, and deviceCount is how many more devices
     * follow it. With three devices it is 2 and the plural form is chosen from the full size 3.
     * With one device it is 0 and only the model name is shown.
     */
    suspend fun toDeviceSummary(wrapper: RestrictionWithDevicesWrapper): RestrictionItemViewModel {
        val deviceModelName = wrapper.devices.firstOrNull()?.device?.model ?: ""
        val deviceCount = wrapper.devices.size - 1
        // Branches are tried in order, so a rule with no schedule gets noneLabel before any other
        // check runs. A rule caught by the always-blocked check gets a fixed label chosen by
        // whether it blocks, not formatted times.
        val restrictionTime = when {
            wrapper.restriction.hasNoSchedule() -> noneLabel
            wrapper.restriction.isAlwaysBlocked() ->
                if (wrapper.restriction.isBlocking()) startLabel else endLabel

            else -> describeSchedule(wrapper.restriction)
        }
        val restrictedDevices = when {
            // The empty check must come first, because deviceCount is -1 for an empty list.
            wrapper.devices.isEmpty() -> unknownLabel
            deviceCount > 0 -> deviceCountFormat(
                wrapper.devices.size,
                arrayOf<Any>(deviceModelName, deviceCount)
            )

            else -> deviceModelName
        }
        return RestrictionItemViewModel(
            cloudId = wrapper.restriction.cloudId,
            restrictionName = wrapper.restriction.name ?: "",
            restrictedDevices = restrictedDevices,
            restrictionTime = restrictionTime,
            enabled = wrapper.restriction.enabled,
            iconResId = if (wrapper.restriction.isBlocking()) CardConstants.ic_restriction_blocking else CardConstants.ic_restriction,
            false
        )
    }

    /**
     * Both format strings receive the same arguments in the same order: formatted start time,
     * formatted end time, then the day description. Blocking rules use the blocking format.
     */
    fun describeSchedule(restriction: Restriction): String {
        val args = arrayOf<Any>(
            timeFormatter.formatMinutesAsTime(restriction.startTimeMin.toLong()),
            timeFormatter.formatMinutesAsTime(restriction.endTimeMin.toLong()),
            describeTimeRange(restriction)
        )
        return if (restriction.isBlocking())
            fullTimeRangeFormat(args)
        else
            timeRangeFormat(args)
    }


    /**
     * The first matching check wins, so a rule that satisfies several of these checks gets the
     * earliest label.
     */
    fun describeTimeRange(restriction: Restriction): String {
        return when {
            restriction.isEveryDay() -> everyDayLabel
            restriction.isWeekdays() -> weekdaysLabel
            restriction.isWeekend() -> weekendLabel
            else -> describeDays(restriction)
        }
    }

    /**
     * Labels are added in a fixed Monday-to-Sunday order and joined with joinToString's default
     * comma-and-space separator. For example, Monday and Friday give two labels separated by a
     * comma.
     */
    fun describeDays(restriction: Restriction): String {
        val labels = mutableListOf<String>()
        val monday = timeProvider.firstDayOfWeek(DayOfWeek.MONDAY)
        if (restriction.monday) labels += timeFormatter.formatWeekday(monday)
        if (restriction.tuesday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.TUESDAY))
        if (restriction.wednesday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.WEDNESDAY))
        if (restriction.thursday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.THURSDAY))
        if (restriction.friday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.FRIDAY))
        if (restriction.saturday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.SATURDAY))
        if (restriction.sunday) labels += timeFormatter.formatWeekday(timeProvider.firstDayOfWeek(DayOfWeek.SUNDAY))
        return labels.joinToString()
    }

}

/** A rule that is not a content filter blocks the internet during its time window. */
private fun Restriction.isBlocking(): Boolean = !isContentType()
