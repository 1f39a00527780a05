/*
 * Only navigateUp has a body. showAppointment and createCalendarEvent take the same arguments as
 * the appointment row callbacks, so a listener can forward them unchanged.
 */
package app.intent

/**
 * Navigation of the appointment list: up from the toolbar, an appointment's details, and a
 * calendar event for an appointment.
 */
interface MessageConsumer : NavigationHandler {
    /** The toolbar's up: back, as the navigator's back goes. */
    fun navigateUp() = goBack()

    fun showAppointment(appointmentId: String, firstAppointment: Boolean, isAppointmentEditable: Boolean)

    fun createCalendarEvent(startTimeMillis: Long, endTimeMillis: Long, title: String, description: String?)
}
