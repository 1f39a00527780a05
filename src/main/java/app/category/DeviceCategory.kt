/*
 * Maps each device category to its cloud string, its title string and its orb icon, and turns a
 * cloud string back into a category.
 */
package app.category

import app.res.CardConstants
import app.res.R

/**
 * The category a user gives a device. [apiValue] is the cloud's value (sent lower-cased),
 * [titleRes] the string shown for it and [labelRes] the icon drawn in the device's orb.
 */
enum class DeviceCategory(val apiValue: String, val titleRes: Int, val labelRes: Int) {
    /**
     * OTHER is also what fromName falls back to for a null or unknown name.
     */
    OTHER("other", R.string.device_category_other, CardConstants.iconOther),
    COMPUTER("computer", R.string.device_category_computer, CardConstants.iconComputer),
    GAMING("gaming", R.string.device_category_gaming, CardConstants.iconGaming),
    HOME("home", R.string.device_category_home, CardConstants.iconHome),
    MOBILE("mobile", R.string.device_category_mobile, CardConstants.iconMobile),
    STREAMING("streaming", R.string.device_category_streaming, CardConstants.iconStreaming);

    /**
     * fromName scans the entries in declaration order. For example, "Gaming" matches GAMING, while
     * null or "tv" matches nothing and yields OTHER.
     */
    companion object {
        /** The category whose [apiValue] matches [name] ignoring case; [OTHER] for none. */
        fun fromName(name: String?): DeviceCategory =
            entries.firstOrNull { it.apiValue.equals(name, ignoreCase = true) } ?: OTHER
    }
}
