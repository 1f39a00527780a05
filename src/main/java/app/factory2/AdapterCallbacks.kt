/*
 * Connects the row adapter's click listener to the list screen: an implementer writes
 * onCalendarEventRequested, and the inherited onCalendarClick passes its four arguments to it
 * unchanged and in the same order.
 */
package app.factory2

/**
 * Callbacks of the appointment list rows, as the list screen declares them: the rows' listener
 * (AppointmentAdapter.AppointmentClickListener) with the calendar tap under the screen's name.
 */
object AdapterCallbacks {
    interface Listener : AppointmentAdapter.AppointmentClickListener {
        /** A row was tapped: the appointment, whether it is the first one and whether it can be edited. */
        override fun onAppointmentClick(appointmentId: String, firstAppointment: Boolean, isAppointmentEditable: Boolean)

        /** The row's calendar button was tapped. */
        fun onCalendarEventRequested(startTimeMillis: Long, endTimeMillis: Long, title: String, description: String?)

        /**
         * This default body means implementers need not override onCalendarClick; overriding it
         * would bypass onCalendarEventRequested.
         */
        override fun onCalendarClick(startTimeMs: Long, endTimeMs: Long, calendarEventTitle: String, calendarEventDescription: String?) =
            onCalendarEventRequested(startTimeMs, endTimeMs, calendarEventTitle, calendarEventDescription)
    }
}
