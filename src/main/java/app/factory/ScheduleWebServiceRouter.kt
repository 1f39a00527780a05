/*
 * Routes service list, create, read, update and delete calls to the local or the cloud service,
 * using the isUsingLocal flag that WebServiceRouter updates from the network source. Each method
 * reads the flag once, so one request goes entirely to one side. Before the first network emission
 * the flag is false, so calls go to the cloud.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.WebRepository

class ScheduleWebServiceRouter(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), WebRepository {

    @Suppress("UNCHECKED_CAST")
    override suspend fun update(id: String, body: Map<*, *>): Any {
        // The cast is unchecked: no entry types are verified, and the same map instance goes to
        // whichever side is chosen.
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.updateService(id, body)
        } else {
            cloudWebService.updateService(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.getServices()
        } else {
            cloudWebService.getServices()
        }
        return response
    }

    /**
     * The chosen service's response is discarded; only a thrown exception reaches the caller.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.deleteService(id)
        } else {
            cloudWebService.deleteService(id)
        }
    }

    /**
     * A service is created with a POST to services on either side.
     */
    override suspend fun create(body: Map<*, *>): Any {
        return if (isUsingLocal) {
            localWebService.createService(body as Map<String, Any?>)
        } else {
            cloudWebService.createService(body as Map<String, Any?>)
        }
    }

    /**
     * The local path posts to the service's address and the cloud path gets it, for the same id.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.postService(id)
        } else {
            cloudWebService.getService(id)
        }
    }
}
