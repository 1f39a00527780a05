/*
 * Builds the view model for one appointment list row from an Appointment. Titles, action texts and
 * duration labels are resource delegates or formatters set up on the mapper, most of them resolved
 * on first read through the ItemFinder that resourceProvider supplies. toAppointmentStatus reads
 * the category, flags and start/end times, and rounds the calculated duration into one of four
 * slots. It uses that rounded value for both the duration label and the calendar end time.
 */
package app.ui.mapper

import app.appointments2.AppointmentDurationCalculator
import app.res.ColorIds
import app.res.StringRes
import app.time.TimeFormatter
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.fastLazy as lazyUnsynchronized
import app.viewmodel.AppointmentListItemViewModel
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AppointmentCategory

class AppointmentStatusMapper(
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val getAppointmentDuration: AppointmentDurationCalculator
) : ItemFinder by resourceProvider {

    /** The string [id] names, read when first used. */
    private fun getString(id: Int) = getItemAt(id)

    private val installTitle by getString(StringRes.installationTitle)
    private val visitTitle by getString(StringRes.serviceVisitTitle)
    /**
     * Unlike the delegated strings, these two formatters are fetched from resourceProvider while
     * the mapper is constructed, then called for each appointment.
     */
    private val pluralString = pluralFormatter(ColorIds.hours)
    private val getAppointmentTimeRange = argsFormatter(StringRes.appointmentTimeRange)
    private val installLabel by getString(StringRes.durationThirtyMinutes)
    /**
     * Each hour label is built on first read by calling the quantity formatter with its hour count
     * as both arguments, so twoHourLabel comes from pluralString(2, 2).
     */
    private val oneHourLabel by lazyUnsynchronized { pluralString(1, 1) }
    private val twoHourLabel by lazyUnsynchronized { pluralString(2, 2) }
    private val threeHourLabel by lazyUnsynchronized { pluralString(3, 3) }
    private val getVisitInfo by getString(StringRes.appointmentActionDefault)
    private val getAppointmentInternetInfo by getString(StringRes.appointmentActionSchedulable)
    private val getAppointmentVisitMessage by getString(StringRes.appointmentActionSchedulablePinned)
    private val getAppointmentInstallMessage by getString(StringRes.appointmentActionPinned)
    private val getAppointTimeMessage by getString(StringRes.addToCalendar)
    private val getAppointEditMessage by getString(StringRes.installationCalendarTitle)
    private val getAppointEditDialogMessage by getString(StringRes.serviceVisitCalendarTitle)

    suspend fun toAppointmentStatus(appointment: Appointment): AppointmentListItemViewModel {
        // This when has no else branch, so it must cover every AppointmentCategory value; adding a
        // category stops this and getCalendarEventTitle from compiling until both handle it.
        val headLine = when (appointment.type.category) {
            AppointmentCategory.SERVICE_VISIT -> visitTitle
            AppointmentCategory.SERVICE_INSTALLATION -> installTitle
        }

        // Null when the appointment has no start time.
        val date =
            appointment.details.startTime?.let { dateString ->
                timeFormatter.formatDate(dateString)
            }
        val durationInMillis = getSuggestedTotalDuration(appointment)
        var time = when {
            // The combined check must stay first, or an appointment that is both schedulable and
            // pinned would fall into a single-flag branch. (schedulable, pinned): (true, true)
            // gives getAppointmentVisitMessage, (false, true) gives getAppointmentInstallMessage,
            // (true, false) gives getAppointmentInternetInfo, and (false, false) gives
            // getVisitInfo.
            appointment.details.isSchedulable && appointment.details.isPinned -> getAppointmentVisitMessage
            appointment.details.isPinned -> getAppointmentInstallMessage
            appointment.details.isSchedulable -> getAppointmentInternetInfo
            else -> getVisitInfo
        }

        val id = appointment.details.id
        // A range is produced only when both start and end exist, otherwise timeText is null. Both
        // ends go through formatTime and are passed as a two-element argument array to the range
        // formatter.
        val timeRange =
            appointment.details.startTime
                ?.let { startDate ->
                    appointment.details.endTime
                        ?.let { endDate ->
                            val startTime = timeFormatter.formatTime(startDate)
                            val endTime = timeFormatter.formatTime(endDate)
                            getAppointmentTimeRange(arrayOf(startTime, endTime))
                        }
                }
        // The input is already rounded to 30 min, 1 h, 2 h or 3 h, so the label always names the
        // slot that getSuggestedTotalDuration chose.
        val estimatedDuration = getEstimatedDuration(durationInMillis)
        val canReschedule = appointment.details.isReschedulable
        val canSchedule = appointment.details.isSchedulable
        val addToCalendar = getAppointTimeMessage
        // Epoch milliseconds, null when the matching time is absent.
        val calendarStartTime = appointment.details.startTime?.toEpochMilliseconds()
        val calendarEndTime = appointment.details.endTime?.toEpochMilliseconds()?.plus(durationInMillis)
        val calendarEventTitle = getCalendarEventTitle(appointment)
        val calendarEventDescription: String? = null
        val isAppointmentPreferred = appointment.details.isPinned
        return AppointmentListItemViewModel(
            appointmentId = id,
            titleText = headLine,
            dateText = date,
            timeText = timeRange,
            durationText = estimatedDuration,
            isReschedulable = canReschedule,
            isSchedulable = canSchedule,
            primaryActionButtonText = time,
            calendarButtonText = addToCalendar,
            calendarEventTitleText = calendarEventTitle,
            calendarEventDescriptionText = calendarEventDescription,
            startTimeMillis = calendarStartTime,
            endTimeMillis = calendarEndTime,
            isPinned = isAppointmentPreferred
        )
    }

    fun pluralFormatter(id: Int) = resourceProvider.quantityString(id)

    fun argsFormatter(id: Int) = resourceProvider.formattedStrings(id)

    /**
     * Thresholds are inclusive: 1,800,000 ms picks installLabel, 1,800,001 ms picks oneHourLabel,
     * and anything above two hours picks threeHourLabel.
     */
    private fun getEstimatedDuration(durationInMillis: Long) = when {
        durationInMillis <= THIRTY_MINUTES_MS
        -> installLabel

        durationInMillis <= ONE_HOUR_MS
        -> oneHourLabel

        durationInMillis <= TWO_HOURS_MS
        -> twoHourLabel

        else -> threeHourLabel
    }

    // Rounds the expected duration up to the next 30 min / 1 h / 2 h / 3 h slot.
    private fun getSuggestedTotalDuration(
        appointment: Appointment,
    ): Long {
        // For example, a calculated 45 minutes (2,700,000 ms) becomes ONE_HOUR_MS, 5 hours is
        // capped at THREE_HOURS_MS, and zero or negative durations become THIRTY_MINUTES_MS.
        val durationInMillis = this.getAppointmentDuration.getAppointmentDuration(appointment).inWholeMilliseconds
        return when {
            durationInMillis <= THIRTY_MINUTES_MS -> THIRTY_MINUTES_MS
            durationInMillis <= ONE_HOUR_MS -> ONE_HOUR_MS
            durationInMillis <= TWO_HOURS_MS -> TWO_HOURS_MS
            else -> THREE_HOURS_MS
        }
    }

    /**
     * The same exhaustive category switch as the row title, but it picks the calendar event title
     * strings.
     */
    private fun getCalendarEventTitle(appointment: Appointment) = when (appointment.type.category) {
        AppointmentCategory.SERVICE_VISIT -> getAppointEditDialogMessage
        AppointmentCategory.SERVICE_INSTALLATION -> getAppointEditMessage
    }

    companion object {
        /**
         * Slot bounds in milliseconds: 30 minutes, then 1, 2 and 3 hours.
         */
        private const val THIRTY_MINUTES_MS = 1_800_000L
        private const val ONE_HOUR_MS = 3_600_000L
        private const val TWO_HOURS_MS = 7_200_000L
        private const val THREE_HOURS_MS = 10_800_000L
    }
}
