/*
 * Decides whether a Tomahawk unit answers on the local network by calling its local user-site
 * endpoint. The unit's IP and credentials come from the remote settings flow. The IP becomes the
 * URL and the username and password become the auth header. The answer's isSuccess gives the
 * Boolean.
 */
package app.connect

import app.cloudapi.DiagnosticsApi
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import kotlinx.coroutines.flow.firstOrNull as awaitFirstOrNull
import app.flow.doOnError
import app.flow.onErrorEmitItem as onErrorReturn
import kotlinx.coroutines.flow.filterNotNull as unwrapped
import app.logging.GlobalLogger
import app.router.TomahawkRemoteSettingsFlowProvider
import kotlinx.coroutines.flow.map

class IsTomahawkLocalUseCase(
	private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider,
	private val urlConfig: UrlConfig,
	private val authEncoder: StringTransformer,
	private val localApiWebService: DiagnosticsApi,
) {

	suspend fun isLocal(): Boolean {
		// filterNotNull drops null settings, so awaitFirstOrNull below suspends until the first
		// non-null settings arrive and yields null, and so false, if the flow ends without any.
		val tomahawkSettings = getTomahawkIpAuth.remoteSettingsFlow().unwrapped()
		// Errors are logged and turned into null, so a missing settings value, a failed request or
		// an answer other than 2xx all yield false.
		return tomahawkSettings.map { settings ->
			val url = urlConfig.buildIpUrl(settings.ip)
			val authHeader = authEncoder.combine(settings.username, settings.password)
			// Only the first mapped response is used, because awaitFirstOrNull stops collecting
			// after one value.
			localApiWebService.getTomahawkLocalUsersite(url, authHeader)
		}.doOnError { error ->
			GlobalLogger.shared.error("Error attempting to check if connection is local on Tomahawk.")
		}.onErrorReturn { null }.awaitFirstOrNull()?.isSuccess == true
	}
}
