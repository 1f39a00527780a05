/*
 * Routes restriction list, create, read, update and delete calls to the local or the cloud
 * service, using the isUsingLocal flag that WebServiceRouter keeps in step with the network
 * source. Each call reads the flag once, so a single request never mixes sides. The flag starts
 * false, so calls made before the first network emission go to the cloud.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.WebRepository

class ZoneWebServiceRouter(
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
        // The cast is unchecked: nothing verifies that keys are Strings, and the same map is sent
        // to whichever service is chosen.
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.updateRestriction(id, body)
        } else {
            cloudWebService.updateRestriction(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.getRestrictions()
        } else {
            cloudWebService.getRestrictions()
        }
        return response
    }

    /**
     * Nothing is returned; the chosen service's response is dropped and only exceptions propagate.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.deleteRestriction(id)
        } else {
            cloudWebService.deleteRestriction(id)
        }
    }

    /**
     * Both services create the restriction from the same body.
     */
    override suspend fun create(body: Map<*, *>): Any {
        return if (isUsingLocal) {
            localWebService.createRestriction(body as Map<String, Any?>)
        } else {
            cloudWebService.createRestriction(body as Map<String, Any?>)
        }
    }

    /**
     * Both paths get the restriction by the same id.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getRestriction(id)
        } else {
            cloudWebService.getRestriction(id)
        }
    }
}
