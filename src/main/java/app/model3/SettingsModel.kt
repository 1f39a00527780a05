/*
 * Groups an optional cloud id, an internet-user flag, referral details and the list of settings
 * items.
 */
package app.model3

import app.viewmodel.BaseViewModel

data class SettingsModel(
    val cloudId: String?,
    val isInternetUser: Boolean,
    val referralName: String?,
    val referralCode: String?,
    val items: List<BaseViewModel>
)
