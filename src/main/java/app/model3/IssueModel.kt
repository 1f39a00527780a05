package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties, so source must itself be Parcelable,
 * which enums are.
 */
@Parcelize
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
}
