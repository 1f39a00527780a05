package app.intent

import kotlinx.datetime.Instant

/**
 * Navigator of the schedule appointment screen.
 */
interface ScheduleAppointmentNavigator : NavigationHandler {
    /** Opens a date picker on the day of [timeInstance]; the picked day is passed to [onDateSelected]. */
    fun showDateSelector(timeInstance: Instant, onDateSelected: (Instant) -> Unit)

    /** Called when a reschedule request has finished, whether it succeeded or not. */
    fun onRescheduled()
}
