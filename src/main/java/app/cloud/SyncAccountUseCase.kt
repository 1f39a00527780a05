/*
 * Fetches the account from the cloud and saves it with the locally stored token in place of the
 * token in the response. The response status is returned as a ConnectionResult.
 */
package app.cloud

import app.cloudapi.CloudApi
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.device3.SecuritySettings

class SyncAccountUseCase(
    private val cloudApiWebService: CloudApi,
    private val securitySettings: SecuritySettings,
    private val saveAccount: AccountDataImporter
) {
    suspend fun syncAccount(): ConnectionResult {
        val response = cloudApiWebService.getAccount()
        val account = response.receiveBodyOrNull()

        // Saves only with both isSuccess and a body present.
        if (response.isSuccess && account != null) {
            // copy keeps every other field; if no token is stored, null is saved as the token.
            saveAccount.insertAccountData(account.copy(token = securitySettings.token))
        }

        return ConnectionResult.of((response.statusCode))
    }
}
