/*
 * Wraps a header and a list of appointment view models, one of which is shown, as a parcelable
 * list item. writeToParcel and AppointmentsCreator must keep the same field order: header string,
 * the shown appointment, the list size, then each list entry.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.viewmodel.AppointmentListItemViewModel

data class MultipleAppointments(
    val headerText: String,
    private val displayedAppointment: AppointmentListItemViewModel,
    private val appointments: List<AppointmentListItemViewModel>,
) : AppointmentListItem() {

    override val items
        get() = appointments

    override val appointment
        get() = displayedAppointment

    val displayedAppointmentText
        get() = appointment.dateText

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        displayedAppointment.writeToParcel(parcel, flags)
        // The count tells createFromParcel how many entries follow. With two appointments the
        // parcel holds header, shown item, 2, item, item.
        parcel.writeInt(appointments.size)
        appointments.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class AppointmentsCreator : Parcelable.Creator<MultipleAppointments> {
        override fun newArray(size: Int): Array<MultipleAppointments?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MultipleAppointments {
            // Throws NullPointerException if the parcel holds null at this position.
            val headerText = parcel.readString()!!
            val displayedAppointment = AppointmentListItemViewModel.CREATOR.createFromParcel(parcel)
            val appointmentsLength = parcel.readInt()
            // The list is sized from the written count, and a count of zero yields an empty list.
            val appointments = ArrayList<AppointmentListItemViewModel>(appointmentsLength).apply {
                repeat(appointmentsLength) {
                    val appointment = AppointmentListItemViewModel.CREATOR.createFromParcel(parcel)
                    add(appointment)
                }
            }
            return MultipleAppointments(headerText, displayedAppointment, appointments)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleAppointments> = AppointmentsCreator()
    }
}
