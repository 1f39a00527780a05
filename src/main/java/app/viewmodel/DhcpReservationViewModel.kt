/*
 * Carries one reservation between screens through a Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order to rebuild an equal instance. The
 * two sequences must be changed together: a field added to only one of them shifts every later
 * read.
 */
package app.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One DHCP static reservation as the reservation screens show it. The MAC is the item identity;
 * it is parcelable so a reservation can be handed to the screen that edits it.
 */
data class DhcpReservationViewModel(
    val mac: String,
    val ipAddress: String,
    val comment: String? = null,
    val formattedMac: String? = null,
    val name: String? = null,
    val modelName: String? = null,
    val isOnline: Boolean = false,
    val showIp: Boolean = true,
) : BaseViewModel(mac), Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<DhcpReservationViewModel> {
        /**
         * mac and ipAddress use !! because they are non-null properties that writeToParcel always
         * writes; the optional strings may read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = DhcpReservationViewModel(
            mac = parcel.readString()!!,
            ipAddress = parcel.readString()!!,
            comment = parcel.readString(),
            formattedMac = parcel.readString(),
            name = parcel.readString(),
            modelName = parcel.readString(),
            isOnline = parcel.readInt() != 0,
            showIp = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<DhcpReservationViewModel?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(ipAddress)
        dest.writeString(comment)
        dest.writeString(formattedMac)
        dest.writeString(name)
        dest.writeString(modelName)
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        dest.writeInt(if (isOnline) 1 else 0)
        dest.writeInt(if (showIp) 1 else 0)
    }
}
