/*
 * Builds Authorization values from SecuritySettings. A ready-made credentials value wins;
 * otherwise the username and password are combined, and the result is cached for each pair.
 */
package app.network

import app.connectivity.StringTransformer
import app.device3.SecuritySettings

class CredentialsAuthInterceptor(
    private val authEncoder: StringTransformer,
    private val settings: SecuritySettings,
) : AuthInterceptor() {

    // last seen username and password and their encoded credentials
    private var cachedUsername: String? = null
    private var cachedPassword: String? = null
    private var cachedCredentials: String? = null

    @Synchronized
    override fun getAuthToken(): String? = settings.run {
        val currentUsername = userName
        val currentPassword = password
        when {
            // Stored credentials are returned as they are, and the cache is left untouched.
            credentials != null -> return@run credentials
            cachedUsername != currentUsername || cachedPassword != currentPassword -> {
                cachedUsername = currentUsername
                cachedPassword = currentPassword
                // If either the username or the password is null, the cached value becomes null
                // and no header is added.
                cachedCredentials = cachedUsername?.let { username -> cachedPassword?.let { authEncoder.combine(username, it) } }
            }
        }
        cachedCredentials
    }
}
