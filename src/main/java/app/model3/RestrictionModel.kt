/*
 * Describes one time-window restriction, with start and end minutes, weekday flags, content filter
 * toggles and lists of restricted MACs and services. It implements Parcelable so it can travel
 * inside Android Parcels. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back by position in that same order. The two methods
 * therefore form one format and must always change together.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class RestrictionModel(
    val cloudId: String? = null,
    val name: String? = null,
    val startTimeMin: Int,
    val endTimeMin: Int,
    val enabled: Boolean,
    val type: String?,
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
    val googleSafeSearch: Boolean = false,
    val youtubeRestricted: Boolean = false,
    val explicitContentFilter: Boolean = false,
    val restrictedMacs: List<String> = emptyList(),
    val restrictedServices: List<String> = emptyList(),
    val alwaysBlock: Boolean = false
) : Parcelable {

    /**
     * Booleans are stored as 1 or 0 ints. Adding, removing or reordering a write here shifts every
     * later read in createFromParcel, so each change must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudId)
        parcel.writeString(name)
        parcel.writeInt(startTimeMin)
        parcel.writeInt(endTimeMin)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(if (sunday) 1 else 0)
        parcel.writeInt(if (monday) 1 else 0)
        parcel.writeInt(if (tuesday) 1 else 0)
        parcel.writeInt(if (wednesday) 1 else 0)
        parcel.writeInt(if (thursday) 1 else 0)
        parcel.writeInt(if (friday) 1 else 0)
        parcel.writeInt(if (saturday) 1 else 0)
        parcel.writeInt(if (googleSafeSearch) 1 else 0)
        parcel.writeInt(if (youtubeRestricted) 1 else 0)
        parcel.writeInt(if (explicitContentFilter) 1 else 0)
        // The lists are non-null properties, so a list is always written, even an empty one, and
        // never a null marker.
        parcel.writeStringList(restrictedMacs)
        parcel.writeStringList(restrictedServices)
        parcel.writeInt(if (alwaysBlock) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestrictionModel> {
        override fun createFromParcel(parcel: Parcel): RestrictionModel {
            // Arguments are positional, in the order writeToParcel wrote them. Any nonzero int
            // reads back as true. The !! on each list holds for parcels written by writeToParcel,
            // since it never writes a null list.
            return RestrictionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Required by the Parcelable.Creator contract; the array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<RestrictionModel?> {
            return arrayOfNulls(size)
        }
    }
}
