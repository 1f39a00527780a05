/*
 * Authenticates with email and psk, saves the returned account data, and reports the response
 * status as a ConnectionResult.
 */
package app.cloud

import app.cloudapi.CloudApi
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.connectivity.StringTransformer

class FetchAccountUseCase(
    private val authEncoder: StringTransformer,
    private val cloudApiService: CloudApi,
    private val saveAccount: AccountDataImporter
) {
    suspend fun fetchAndSave(email: String, psk: String): ConnectionResult {
        // authWithEmail receives only this combined value, never the raw email and psk.
        val encodedPass = this.authEncoder.combine(email, psk)

        val response = cloudApiService.authWithEmail(encodedPass, true)
        val account = response.receiveBodyOrNull()
        // Both a body and isSuccess are required; otherwise nothing is saved.
        if (account != null && response.isSuccess)
            saveAccount.insertAccountData(account)

        // The status is mapped whether or not anything was saved, so callers learn of failures
        // through the result alone.
        return ConnectionResult.of(response.statusCode)
    }
}
