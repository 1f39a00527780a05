package app.router

import app.cloudapi.DiagnosticsApi
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import kotlinx.coroutines.flow.first
import settings.TomahawkLocalSettings

class LocalRebootController (private val localApiWebService: DiagnosticsApi, private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider, private val tomahawkLocalSettings: TomahawkLocalSettings, private val urlConfig: UrlConfig, private val authEncoder: StringTransformer) {
    suspend fun markCurrentlyRebooting() {
        // Only the first available settings value is used; later changes are ignored.
        getTomahawkIpAuth.getRemoteSettingsFlow().first().also {
            val url = urlConfig.urlFor(it.getIp())
            val auth = authEncoder.combine(it.getUsername(), it.getPassword())
            localApiWebService.runPing(url, auth)
            // Runs only after the ping returns; if the ping throws, the reboot state stays as it
            // was.
            tomahawkLocalSettings.setRebootState(TomahawkLocalSettings.RebootState.CURRENTLY_REBOOTING)
        }
    }
}
