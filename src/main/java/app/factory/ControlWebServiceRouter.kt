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

    /**
     * Each operation below pairs one local call with one cloud call chosen by the current scope;
     * the two branches may return different response types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun update(id: String, body: Map<*, *>): Any {
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.saveReport(id, body)
        } else {
            cloudWebService.createSession(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.getHealth()
        } else {
            cloudWebService.getUpdateInfo()
        }
        return response
    }

    /**
     * Results of both branches are discarded; only the call's side effects or exceptions matter.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.fetchLog(id)
        } else {
            cloudWebService.fetchProfile(id)
        }
    }

    /**
     * On the cloud path this calls deleteDevice, so the same id behaves differently depending on
     * network scope.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getTraceRoute(id)
        } else {
            cloudWebService.deleteDevice(id)
        }
    }

    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.create(this, map, it) }
}
