/*
 * Represents the empty appointment list: a header, a description and a primary button text, with
 * no items and no shown appointment. writeToParcel puts the three strings into the parcel in
 * declaration order, and NoAppointmentsCreator reads them back in that same order. Reordering only
 * one side would swap the texts.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.viewmodel.AppointmentListItemViewModel

data class NoAppointments(
    val headerText: String,
    val descriptionText: String,
    val primaryActionButtonText: String,
) : AppointmentListItem() {

    override val items: List<AppointmentListItemViewModel> = emptyList<AppointmentListItemViewModel>()

    // There is never a displayed appointment when the list is empty.
    override val appointment: AppointmentListItemViewModel? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(descriptionText)
        parcel.writeString(primaryActionButtonText)
    }

    override fun describeContents(): Int = 0

    class NoAppointmentsCreator : Parcelable.Creator<NoAppointments> {
        override fun newArray(size: Int): Array<NoAppointments?> = arrayOfNulls(size)

        /**
         * Each !! throws NullPointerException if a null string is read at that position.
         */
        override fun createFromParcel(parcel: Parcel): NoAppointments = NoAppointments(
            headerText = parcel.readString()!!,
            descriptionText = parcel.readString()!!,
            primaryActionButtonText = parcel.readString()!!,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoAppointments> = NoAppointmentsCreator()
    }
}
