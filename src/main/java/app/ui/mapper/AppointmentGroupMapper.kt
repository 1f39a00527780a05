/*
 * Turns a list of appointments into one list item for display. No appointments gives a shared
 * empty item, one gives an upcoming item, and two or more give a pinned item holding every
 * appointment sorted by start time. Labels are read through the ItemFinder calls that the class
 * hands to ResourceProvider by delegation. AppointmentStatusMapper turns each appointment into its
 * status. For groups, the selector picks the pinned appointment, which also sets the header.
 */
package app.ui.mapper

import app.appointments2.EarliestAppointmentSelector
import app.model3.AppointmentListItem
import app.model3.NoAppointments as NoAppointment
import app.model3.MultipleAppointments as PinnedAppointment
import app.model3.UpcomingAppointment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.res.StringRes
import app.util.fastLazy as simpleLazy
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AppointmentCategory
import javax.inject.Inject

class AppointmentGroupMapper @Inject constructor(
    resourceProvider: ResourceProvider,
    private val getFirstAppointmentFromList: EarliestAppointmentSelector,
    private val appointmentListItemMapper: AppointmentStatusMapper
) :
    ItemFinder by resourceProvider {
    /**
     * This is lazy, so the labels declared below are read only when the empty item is first
     * requested. Built eagerly here, it would read them before their delegates exist.
     */
    private val noAppointmentsItem by simpleLazy { NoAppointment(deviceLabel, addressLabel, noDataLabel) }
    private val deviceLabel by getItemAt(StringRes.deviceLabel)
    private val installationLabel by getItemAt(StringRes.installationLabel)
    private val visitLabel by getItemAt(StringRes.visitLabel)
    private val addressLabel by getItemAt(StringRes.addressLabel)
    private val noDataLabel by getItemAt(StringRes.noDataLabel)

    suspend fun buildAppointmentGroup(appointments: List<Appointment>?): AppointmentListItem {
        if (appointments.isNullOrEmpty()) {
            return getEmptyItem()
        }

        if (appointments.size == 1) {
            val onlyAppointment = appointments.first()
            return UpcomingAppointment(
                headerText = getCategoryLabel(onlyAppointment),
                displayedAppointment = appointmentListItemMapper.toAppointmentStatus(onlyAppointment)
            )
        }

        val sortedGroup = appointments.sortedWith(AppointmentComparator())
        // The !! requires the selector to return an appointment for a list of two or more; a null
        // result throws here.
        val earliestAppointment = getFirstAppointmentFromList.getEarliestAppointment(sortedGroup)!!
        val earliestItem = appointmentListItemMapper.toAppointmentStatus(earliestAppointment)
        // The pinned appointment is mapped again here, so it also appears inside the full list.
        val allItems = sortedGroup.map { appointmentListItemMapper.toAppointmentStatus(it) }

        return PinnedAppointment(
            headerText = getCategoryLabel(earliestAppointment),
            displayedAppointment = earliestItem,
            appointments = allItems
        )
    }

    fun getEmptyItem(): NoAppointment = noAppointmentsItem

    internal class AppointmentComparator : Comparator<Appointment> {
        /**
         * sortedWith is stable, so appointments with equal start times keep their input order.
         */
        override fun compare(first: Appointment, second: Appointment): Int =
            compareValues(first.serviceAppointment.startTime, second.serviceAppointment.startTime)
    }

    private fun getCategoryLabel(appointment: Appointment) =
        when (appointment.type.category) {
            AppointmentCategory.SERVICE_INSTALLATION -> installationLabel
            AppointmentCategory.SERVICE_VISIT -> visitLabel
        }
}
