package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.RemoteFetcher

/**
 * Routes web service calls to either a local or Cloud-based implementation based on the current connection type.
 *
 * The [fetch] method checks the connection state at call time and forwards the request to the appropriate service implementation([cloudWebService] for remote, [localWebService] for LAN).
 */
class CloudFirstWebService(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), RemoteFetcher {

    /**
     * The route is decided per call from the latest network scope, so a scope change during a
     * suspended call does not affect that call.
     */
    override suspend fun fetch(): Any {
        val response = if (isUsingLocal) {
            localWebService.getBillingSummary()
        } else {
            cloudWebService.getBillingSummary(true)
        }
        return response
    }
}
