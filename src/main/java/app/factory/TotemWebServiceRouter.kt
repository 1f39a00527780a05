package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.DeviceWebRepository

/**
 * Always uses the cloud service, regardless of network scope.
 */
class TotemWebServiceRouter(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), DeviceWebRepository {

    /**
     * The device list is fetched only from the cloud service.
     */
    override suspend fun get(): Any {
        val response = cloudWebService.getDevices()
        return response
    }
}
