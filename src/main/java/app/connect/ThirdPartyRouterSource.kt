package app.connect

import app.connectivity.ConnectionResult
import app.connectivity.ConnectionScope

class ThirdPartyRouterSource(
	private val localThirdPartyRouterConnectionCheck: ConnectionChecker
) {
	/**
	 * Any result other than ConnectionResult.LOCAL, including failures the check reports as a
	 * result, maps to REMOTE.
	 */
	suspend fun isLocalConnection(ipAddress: String): ConnectionScope {
		val result = localThirdPartyRouterConnectionCheck.checkConnection("http://$ipAddress/")
		return if (result == ConnectionResult.LOCAL) {
			ConnectionScope.LOCAL
		} else {
			ConnectionScope.REMOTE
		}
	}
}
