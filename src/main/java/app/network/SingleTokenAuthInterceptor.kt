/*
 * Supplies an encoded token from settings.token and re-encodes it only when the stored value
 * changes.
 */
package app.network

import app.connectivity.StringTransformer
import app.device3.SecuritySettings

class SingleTokenAuthInterceptor(
    private val authEncoder: StringTransformer,
    private val settings: SecuritySettings,
) : AuthInterceptor() {

    // last seen setting value and its encoded token
    private var cachedSettingValue: String? = null
    private var cachedToken: String? = null

    @Synchronized
    override fun getAuthToken(): String? {
        val token = settings.token
        // A change to or from null is also detected, so clearing the setting clears the cached
        // token.
        if (cachedSettingValue != token) {
            cachedSettingValue = token
            cachedToken = token?.let { authEncoder.first(it) }
        }
        return cachedToken
    }
}
