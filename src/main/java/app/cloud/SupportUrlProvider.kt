/*
 * Builds the embedded support URL, carrying the stored token after it passes through
 * authEncoder.second, and returns null while no token is stored.
 */
package app.cloud

import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import app.device3.SecuritySettings

class SupportUrlProvider(
    private val urlConfig: UrlConfig,
    private val securitySettings: SecuritySettings,
    private val authEncoder: StringTransformer,
) {
    fun buildUrl(): String? {
        val token = securitySettings.token ?: return null
        return "${urlConfig.supportUrl}?token=${authEncoder.second(token)}&embedded=true"
    }
}
