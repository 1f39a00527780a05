package app.router

import app.connectivity.ConnectionResult
import app.connectivity.StringTransformer
import app.settings.SecuritySettings
import app.api.service.UserApi

/**
 * Provides a method to authenticate against the usersite and returns its result.
 * Stores the authentication info further on success.
 */
class UsersiteAuthenticator(
    private val authEncoder: StringTransformer,
    private val securitySettings: SecuritySettings,
    private val usersiteRepository: UserApi
) {
    /**
     * The encoded auth is stored before the call so the request can use it; any non-success result
     * or exception clears it again.
     */
    suspend fun authenticate(credentials: String): ConnectionResult = try {
        val encoded = authEncoder.first(credentials)
        securitySettings.setEncodedAuth(encoded)
        usersiteRepository.logout().also {
            if  (it != ConnectionResult.Success) {
                securitySettings.setEncodedAuth(null)
            }
        }
    } catch (e: Throwable) {
        securitySettings.setEncodedAuth(null)
        // Rethrown after clearing, so callers still see the failure.
        throw e
    }
}
