/*
 * Builds the download and upload limits. Internet users follow the forced-refresh billing summary
 * stream, and each missing plan value falls back to the stored planSpeed on its own. Any other
 * user gets a single emission with planSpeed for both.
 */
package app.cloud

import app.api.service.BillingApi
import app.network.model.BillingLimits
import app.reboot.BillingSettings
import user.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class BillingLimitsFlow(
    private val repository: BillingApi,
    private val accountSettings: BillingSettings,
    private val userSettings: UserSettings,
) {
    /**
     * isInternetUser is read once, when billingLimits() is called, so a later change in user type
     * does not switch an already returned flow.
     */
    fun billingLimits(): Flow<BillingLimits> = if (userSettings.isInternetUser()) {
        repository.getBillingSummary(true).map { billingSummary ->
            BillingLimits(
                download = billingSummary?.plan?.download ?: accountSettings.planSpeed,
                upload = billingSummary?.plan?.upload ?: accountSettings.planSpeed,
            )
        }
    } else {
        flowOf(
            BillingLimits(
                download = accountSettings.planSpeed,
                upload = accountSettings.planSpeed,
            )
        )
    }
}
