package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.SiteWebRepository

/**
 * Always goes to the cloud service, whatever the network scope.
 */
class ConfigWebServiceRouter(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), SiteWebRepository {

    /**
     * Regions come only from the cloud service, even while the LAN is in use.
     */
    override suspend fun getAll(): Any {
        val response = cloudWebService.getRegions()
        return response
    }
}
