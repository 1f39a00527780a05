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

    /**
     * Routing is read at call time; a switch between calls can send consecutive operations to
     * different services.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun update(id: String, body: Map<*, *>): Any {
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.updateTestConfig(id, body)
        } else {
            cloudWebService.updateProfile(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.clearHistory()
        } else {
            cloudWebService.logout()
        }
        return response
    }

    /**
     * Neither branch's result is returned; only exceptions surface.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.getHistory(id)
        } else {
            cloudWebService.getCameraList(id)
        }
    }

    /**
     * A service is created with a POST to services on either side.
     */
    override suspend fun create(body: Map<*, *>): Any {
        return if (isUsingLocal) {
            localWebService.scheduleTest(body as Map<String, Any?>)
        } else {
            cloudWebService.linkAccount(body as Map<String, Any?>)
        }
    }

    /**
     * Local returns jitter data, cloud returns host info for the same id.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getJitter(id)
        } else {
            cloudWebService.getHostInfo(id)
        }
    }
}
