/*
 * Shows the appointment scheduling screen inside the reschedule activity. The optional appointment
 * id and the scheduling flag pass straight to the new fragment, which goToFragment then displays.
 */
package app.navigation

import app.intent.RescheduleAppointmentNavigator
import app.screens.ScheduleAppointmentFragment
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity

class RescheduleAppointmentPresenter(
    activity: RescheduleAppointmentActivity
) : BaseActivityPresenter(activity), RescheduleAppointmentNavigator {

    override fun openScheduling(
        appointmentId: String?,
        isScheduling: Boolean
    ) {
        val fragment = ScheduleAppointmentFragment.newInstance(
            appointmentId = appointmentId,
            isScheduling = isScheduling
        )
        goToFragment(fragment)
    }
}
