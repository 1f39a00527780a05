/*
 * Routes device list, read, update and delete calls to the local or the cloud service, using the
 * isUsingLocal flag that WebServiceRouter updates from the network source. Each call reads the
 * flag once, so one request goes entirely to one side. The flag starts false, so calls made before
 * the first network emission go to the cloud. Create is left to the interface's default helper.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.WebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ControlWebServiceRouter(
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
        // The cast is unchecked: erasure means no key or value types are verified, and the map is
        // passed on as is.
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.updateDevice(id, body)
        } else {
            cloudWebService.updateDevice(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.getDevices()
        } else {
            cloudWebService.getDevices()
        }
        return response
    }

    /**
     * Nothing is returned, so whatever either service returns for the delete is dropped and only
     * exceptions reach the caller.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.deleteDevice(id)
        } else {
            cloudWebService.deleteDevice(id)
        }
    }

    /**
     * Both paths get the device by the same id.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getDevice(id)
        } else {
            cloudWebService.getDevice(id)
        }
    }

    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.create(this, map, it) }
}
