/*
 * Carries the text and origin of one reported issue, and can be sent through an Android Parcel.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled field by field in constructor order; the source travels as its enum name.
 */
data class IssueModel(
    val title: String,
    val detail: String,
    val buttonText: String,
    val source: IssueSource
) : Parcelable {
    enum class IssueSource {
        DEVICE,
        UNIT,
        INTERNET,
        SITE
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(detail)
        dest.writeString(buttonText)
        dest.writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<IssueModel> {
        /**
         * Throws if any string reads back null, or if the source name matches no IssueSource
         * constant.
         */
        override fun createFromParcel(src: Parcel): IssueModel = IssueModel(
            title = src.readString()!!,
            detail = src.readString()!!,
            buttonText = src.readString()!!,
            source = IssueSource.valueOf(src.readString()!!)
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<IssueModel?> = arrayOfNulls(size)
    }
}
