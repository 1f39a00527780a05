package app.factory2

/**
 * Callbacks of the appointment list rows. (AppointmentAdapter.AppointmentClickListener has the
 * same role but is internal to its adapter, so a screen cannot declare it.)
 */
object AdapterCallbacks {
    interface Listener {
        /** A row was tapped: the appointment, whether it is the first one and whether it can be edited. */
        fun onAppointmentClick(appointmentId: String, firstAppointment: Boolean, isAppointmentEditable: Boolean)

        /** The row's calendar button was tapped. */
        fun onCalendarEventRequested(startTimeMillis: Long, endTimeMillis: Long, title: String, description: String?)
    }
}
