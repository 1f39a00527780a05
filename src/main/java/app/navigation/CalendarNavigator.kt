/*
 * Handles navigation from the appointment list. It opens the system calendar's insert screen for a
 * new event, or for an appointment either a device settings navigation or the reschedule activity.
 * Resource lookups are handed entirely to the resource provider through interface delegation. The
 * device settings navigator is created lazily on the first back-to-list request.
 */
package app.navigation

import android.content.Intent
import android.provider.CalendarContract
import app.intent.ContactIntents
import app.intent.MessageConsumer
import navigation.ParentListener as ParentsListener
import app.screens.AppointmentListFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity
import app.util.Lazies

class CalendarNavigator(
    resourceProvider: ResourceProvider,
    fragment: AppointmentListFragment,
    parentsListener: ParentsListener,
    androidDeviceNavigationHandler: ContactIntents
) : BaseFragmentNavigator(fragment, parentsListener), MessageConsumer,
    ItemFinder by resourceProvider {
    private val intentNavigator: Lazy<DeviceSettingsNavigator> =
        Lazies.create { createIntentNavigator(resourceProvider, fragment, androidDeviceNavigationHandler) }

    private fun getIntentNavigator() = intentNavigator.value

    private fun createIntentNavigator(
        resourceProvider: ResourceProvider,
        fragment: AppointmentListFragment,
        handler: ContactIntents
    ): DeviceSettingsNavigator {
        return DeviceSettingsNavigator(resourceProvider, fragment, handler)
    }

    override fun createCalendarEvent(startTime: Long, endTime: Long, title: String, description: String?) {
        // ACTION_INSERT with the calendar event item type opens a prefilled new-event form.
        // CalendarContract begin and end times are milliseconds since the epoch, and a null
        // description is put as a null extra.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        // The lambda ignores the context because this intent is built without one.
        launchActivity { intent }
    }

    override fun showAppointment(appointmentId: String, afterReschedule: Boolean, backToList: Boolean) {
        // When backToList is true, appointmentId and afterReschedule play no part. Otherwise the
        // activity gets the inverse of afterReschedule, so afterReschedule = true passes false.
        if (backToList) {
            getIntentNavigator().onNavigate()
        } else {
            launchActivity { context ->
                RescheduleAppointmentActivity.createIntent(
                    context,
                    appointmentId,
                    !afterReschedule
                )
            }
        }
    }

    companion object {
        const val FLAGS = 0x0008
    }
}
