/*
 * Files a support request tagged as an outage update request. Only after submitRequest returns
 * does it mark the account as having requested one; if the submission throws, the flag stays
 * untouched.
 */
package app.router

import app.device3.AccountSettings
import support.SupportRepository as SupportProvider

class OutageUpdateRequester(
    private val supportProvider: SupportProvider,
    private val accountSettings: AccountSettings
) {
    suspend fun requestOutageUpdate(unitId: String, userId: String) {
        supportProvider.submitRequest(
            unitId = unitId,
            userId = userId,
            tagIds = listOf("outage_update_request")
        )
        accountSettings.setOutageUpdateRequested(true)
    }

    companion object
}
