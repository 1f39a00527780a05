package app.intent

/**
 * Navigator of the reschedule appointment screen: shows the scheduling page inside its activity.
 */
interface RescheduleAppointmentNavigator : NavigationHandler {
    /** Shows the slot picker for [appointmentId]; [isScheduling] is true for a first booking. */
    fun openScheduling(appointmentId: String?, isScheduling: Boolean)
}
