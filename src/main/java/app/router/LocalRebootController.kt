/*
 * Pings a Tomahawk unit on its local address, then marks it as currently rebooting in local
 * settings. markCurrentlyRebooting suspends until the remote settings flow yields a non-null
 * value.
 */
package app.router

import app.cloudapi.DiagnosticsApi
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import app.device3.TomahawkLocalSettings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class LocalRebootController (private val localApiWebService: DiagnosticsApi, private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider, private val tomahawkLocalSettings: TomahawkLocalSettings, private val urlConfig: UrlConfig, private val authEncoder: StringTransformer) {
    suspend fun markCurrentlyRebooting() {
        getTomahawkIpAuth.remoteSettingsFlow().filterNotNull().first().also {
            val url = urlConfig.urlFor(it.ip)
            val auth = authEncoder.combine(it.username, it.password)
            localApiWebService.pingTomahawk(url, auth)
            // Set only after pingTomahawk returns, so a ping that throws leaves the status
            // untouched.
            tomahawkLocalSettings.rebootStatus = TomahawkLocalSettings.RebootStatus.CURRENTLY_REBOOTING
        }
    }
}
