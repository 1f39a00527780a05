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
    override suspend fun get(id: String, body: Map<String, Any>): Any {
        val response = if (isUsingLocal) {
            localWebService.updateTestConfig(id, body)
        } else {
            cloudWebService.updateProfile(id, body)
        }
        return response
    }

    override suspend fun update(): Any {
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
     * Schedule creation uses same-named endpoints on both services.
     */
    override suspend fun create(body: Map<String, Any>): Any {
        return if (isUsingLocal) {
            localWebService.createSchedule(body)
        } else {
            cloudWebService.createSchedule(body)
        }
    }

    /**
     * Local returns jitter data, cloud returns host info for the same id.
     */
    override suspend fun fetch(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getJitter(id)
        } else {
            cloudWebService.getHostInfo(id)
        }
    }
}
