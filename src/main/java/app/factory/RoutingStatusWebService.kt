package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.WebRepository

/**
 * Routes requests to the local or the cloud web service.
 */
class RoutingStatusWebService(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(localWebService, cloudWebService, networkSourceListener, coroutineScope),
    WebRepository {

    /**
     * The branch is chosen per call from isUsingLocal; both results are returned as Any? to the
     * caller.
     */
    override suspend fun getAll(): Any? {
        return if (isUsingLocal) {
            localWebService.getScanResults()
        } else {
            cloudWebService.getPlans()
        }
    }
}
