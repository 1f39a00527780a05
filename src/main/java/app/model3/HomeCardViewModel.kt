/*
 * Describes one home screen card's text, kind and colors, and can be written to and read back from
 * an Android Parcel. The card kind crosses the parcel as its integer value and is mapped back
 * through fromValue.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class HomeCardViewModel(
    val title: String,
    val content: String?,
    val type: HomeCardType,
    val backgroundColor: Int,
    val titleTextColor: Int,
    val contentTextColor: Int
) : Parcelable {
    /**
     * Each kind carries a fixed integer used as its parcel form; for example, SUPPORT travels as
     * 4.
     */
    enum class HomeCardType(val value: Int) {
        BILLING(0),
        WIFI_NETWORK(1),
        WIFI_NETWORK_DISABLED(2),
        WIFI_NETWORK_PRE_PROVISION(3),
        SUPPORT(4),
        APPOINTMENT(5);

        companion object HomeCardTypeCompanion {
            // Unknown values fall back to BILLING
            fun fromValue(value: Int) =
                HomeCardType.values().firstOrNull { it.value == value } ?: BILLING
        }

    }
    /**
     * Reads in the same order writeToParcel writes; title must not read back null, while content
     * may.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        HomeCardType.fromValue(parcel.readInt()),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeInt(type.value)
        dest.writeInt(backgroundColor)
        dest.writeInt(titleTextColor)
        dest.writeInt(contentTextColor)
    }

    companion object CREATOR : Parcelable.Creator<HomeCardViewModel> {
        override fun createFromParcel(parcel: Parcel) = HomeCardViewModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<HomeCardViewModel?>(size)
    }
}
