/*
 * Wraps a single displayed appointment under a header as a parcelable appointment list entry. Its
 * items list always holds exactly that one appointment. Parceling writes the header string first
 * and then delegates to the appointment's own writer, and the creator reads them back in the same
 * order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.viewmodel.AppointmentListItemViewModel

data class UpcomingAppointment(
	val headerText: String,
	val displayedAppointment: AppointmentListItemViewModel
) : AppointmentListItem() {

	override val items: List<AppointmentListItemViewModel>
	get() = listOf(appointment)

	override val appointment: AppointmentListItemViewModel
	get() = displayedAppointment

	val appointmentText get() = appointment.dateText

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(headerText)
		displayedAppointment.writeToParcel(dest, flags)
	}

	class UpcomingAppointmentCreator : Parcelable.Creator<UpcomingAppointment> {
		/**
		 * Reading must follow the write order, header first and then the appointment. A null
		 * header string throws here.
		 */
		override fun createFromParcel(src: Parcel): UpcomingAppointment
			= UpcomingAppointment(
				headerText = src.readString()!!,
				displayedAppointment = AppointmentListItemViewModel.CREATOR.createFromParcel(src)
			)

		override fun newArray(size: Int): Array<UpcomingAppointment?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UpcomingAppointment> = UpcomingAppointmentCreator()
	}
}
