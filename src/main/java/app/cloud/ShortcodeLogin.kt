/*
 * Turns a shortcode into a sign-in outcome. A 2xx answer with a token stores the token and syncs
 * the account; every other status maps directly to a LoginResult.
 */
package app.cloud

import app.cloudapi.CloudApi
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.device3.SecuritySettings

/**
 * Signs in with the code shown on the station: the cloud answers a known code with a session
 * token, which is stored as the session, and the account is then synced under it, which stores
 * its user as the e-mail and phone sign-ins do (a session counts as signed in only with its user).
 * 401, 403 and 404 refuse the code, 410 means it has expired.
 */
class ShortcodeLogin(
    private val cloudApiService: CloudApi,
    private val securitySettings: SecuritySettings,
    private val syncAccount: SyncAccountUseCase
) {
    suspend fun authenticate(shortcode: String): LoginResult {
        val response = cloudApiService.authWithShortcode(shortcode, true)
        return when (response.statusCode) {
            in 200..299 -> {
                // A 2xx answer whose body gives no token ends as Pending, with nothing stored and
                // no sync run.
                val token = response.receiveBodyOrNull()?.token ?: return LoginResult.Pending
                securitySettings.token = token
                // The sync has to run after the token is stored so that it works with the new
                // token. Any result other than ConnectionResult.Success reports Error.
                if (syncAccount.syncAccount() == ConnectionResult.Success) LoginResult.Success else LoginResult.Error
            }
            401, 403, 404 -> LoginResult.Failure
            410 -> LoginResult.Expired
            else -> LoginResult.Error
        }
    }
}
