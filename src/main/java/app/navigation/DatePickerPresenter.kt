/*
 * Serves the schedule-appointment screen by showing the platform date picker and converting
 * between kotlinx-datetime instants and the picker's year, month and day. It forwards the rating
 * prompt, store link and dialog dismissal to an AppReviewNavigator built from the same fragment. A
 * loading dialog controller follows the start and stop calls and is hidden once rescheduling ends.
 * Both directions of the date conversion use the system default time zone.
 */
package app.navigation

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import analytics.AnalyticsProvider
import app.intent.ScheduleAppointmentNavigator as DatePickerActions
import navigation.AppReviewActions as LoadingAndDialogs
import navigation.ParentListener as ParentsListener
import com.norrovex.quasar.navigator.LifecycleAware as ViewLifecycle
import app.screens.ScheduleAppointmentFragment
import app.time.toLocalDate
import app.ui.di.ResourceProvider
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

class DatePickerPresenter(
    appContext: Context,
    fragment: ScheduleAppointmentFragment,
    parentListener: ParentsListener,
    resourceProvider: ResourceProvider,
    analyticsProvider: AnalyticsProvider
) : BaseFragmentNavigator(fragment, parentListener), ViewLifecycle, LoadingAndDialogs,
    DatePickerActions {
    /**
     * Built eagerly, with the fragment passed for two constructor parameters. Every rating, store
     * and dismiss call of this class goes to it.
     */
    private val schedudle = AppReviewNavigator(
        appContext,
        fragment,
        fragment,
        parentListener,
        resourceProvider,
        analyticsProvider
    )
    /**
     * Built eagerly, once per presenter, and driven only by start, stop and onRescheduled.
     */
    private val loadingViewController: LoadingDialogController = LoadingDialogController(fragment)
    /**
     * The result is local midnight of the picked day, so the time of day in the starting instant
     * is not carried over. For example, picker month 2 and day 15 become LocalDate month 3, day 15
     * at 00:00 in the system zone.
     */
    private fun notifyDateSelected(
        onDateSelected: (Instant) -> Unit,
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        // DatePicker months are zero-based, LocalDate months start at 1
        onDateSelected.invoke(
            LocalDate(year, month + 1, day).atStartOfDayIn(TimeZone.currentSystemDefault())
        )
    }

    override fun start() {
        loadingViewController.start()
    }

    override fun stop() {
        loadingViewController.stop()
    }

    override fun showRatingPrompt(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        schedudle.showRatingPrompt(positiveAction, negativeAction)
    }

    override fun dismissDialog() {
        schedudle.dismissDialog()
    }

    override fun showDateSelector(
        timeInstance: Instant,
        onDateSelected: (Instant) -> Unit
    ) {
        // The instant becomes a local date so the picker opens on that day. A monthNumber of 3 is
        // passed as 2 because the picker counts months from 0.
        val selectedCalendar = timeInstance.toLocalDate(TimeZone.currentSystemDefault())
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            { datePicker: DatePicker,
                 year: Int,
                 month: Int,
                 day: Int ->
                notifyDateSelected(
                    onDateSelected,
                    datePicker,
                    year,
                    month,
                    day
                ) },
            selectedCalendar.year, selectedCalendar.monthNumber - 1, selectedCalendar.dayOfMonth
        )
        // The result reaches onDateSelected only through the picker's set callback, as an instant
        // built by notifyDateSelected.
        datePickerDialog.show()
    }

    override fun openStore() {
        schedudle.openStore()
    }

    /** The save has ended, with or without success: the loading dialog goes. */
    override fun onRescheduled() = loadingViewController.hideLoading()

}
