/*
 * Holds the display texts and state of one appointment row and copies it through an Android Parcel
 * by hand. writeToParcel and createFromParcel must handle the fields in the same order and with
 * the same encoding. Booleans are written as 0/1 ints. Each nullable time is written as a presence
 * int, followed by the long only when it is present.
 */
package app.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class AppointmentListItemViewModel(
    val appointmentId: String,
    val titleText: String,
    val dateText: String?,
    val timeText: String?,
    val durationText: String,
    val isReschedulable: Boolean,
    val isSchedulable: Boolean,
    val primaryActionButtonText: String,
    val calendarButtonText: String?,
    val calendarEventTitleText: String?,
    val calendarEventDescriptionText: String?,
    val startTimeMillis: Long?,
    val endTimeMillis: Long?,
    val isPinned: Boolean,
) : BaseViewModel(appointmentId), Parcelable {

    companion object CREATOR : Parcelable.Creator<AppointmentListItemViewModel> {
        /**
         * The fields read with !! throw if a null was written in their place. Reordering one read
         * without the matching write shifts every field after it.
         */
        override fun createFromParcel(parcel: Parcel) = AppointmentListItemViewModel(
            appointmentId = parcel.readString()!!,
            titleText = parcel.readString()!!,
            dateText = parcel.readString(),
            timeText = parcel.readString(),
            durationText = parcel.readString()!!,
            isReschedulable = parcel.readInt() != 0,
            isSchedulable = parcel.readInt() != 0,
            primaryActionButtonText = parcel.readString()!!,
            calendarButtonText = parcel.readString(),
            calendarEventTitleText = parcel.readString(),
            calendarEventDescriptionText = parcel.readString(),
            startTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
            endTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
            isPinned = parcel.readInt() != 0,
        )

        /**
         * Returns an array of the requested size with every element null, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<AppointmentListItemViewModel?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentId)
        dest.writeString(titleText)
        dest.writeString(dateText)
        dest.writeString(timeText)
        dest.writeString(durationText)
        dest.writeInt(if (isReschedulable) 1 else 0)
        dest.writeInt(if (isSchedulable) 1 else 0)
        dest.writeString(primaryActionButtonText)
        dest.writeString(calendarButtonText)
        dest.writeString(calendarEventTitleText)
        dest.writeString(calendarEventDescriptionText)
        // Writing 1 followed by the value, or only 0, lets the reader tell null apart from any
        // real long, 0 included.
        startTimeMillis.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeLong(it)
            } else {
                dest.writeInt(0)
            }
        }
        endTimeMillis.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeLong(it)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeInt(if (isPinned) 1 else 0)
    }
}
