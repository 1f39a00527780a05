/*
 * Serves user data from the local diagnostics API or the cloud API. The inherited isUsingLocal
 * flag picks the side each time a call is made.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.CloudRepository

/**
 * Routes requests to the local or the cloud web service.
 */
class RoutingInfoWebService(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(localWebService, cloudWebService, networkSourceListener, coroutineScope),
    CloudRepository {

    override suspend fun getAll() =
        when {
            isUsingLocal -> localWebService.getUser()

            else -> cloudWebService.getUser()
        }

    /**
     * create sends the body through updateUser. The local API is given nullable values and the
     * cloud API non-null ones, and both casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun create(body: Map<*, *>) =
        when {
            isUsingLocal -> localWebService.updateUser(body as Map<String, Any?>)

            else -> cloudWebService.updateUser(body as Map<String, Any>)
        }
}
