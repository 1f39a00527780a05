/*
 * Lists units from the local diagnostics API or the cloud API, depending on the inherited
 * isUsingLocal flag. Every other repository operation is passed to WebRepositoryDefaults.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.WebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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

    override suspend fun getAll(): Any? {
        // The flag is read when the call starts. If it changes while the request is running, that
        // request keeps its target.
        return if (isUsingLocal) {
            localWebService.getUnits()
        } else {
            cloudWebService.getUnits()
        }
    }

    // Units are only listed here; the other operations keep the interface's unsupported defaults.
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.create(this, map, it) }
    /**
     * Each stub passes its own continuation to the defaults helper. The helper can either return a
     * result directly or return COROUTINE_SUSPENDED and resume the call later.
     */
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.delete(this, str, it) }
    override suspend fun get(str: String): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.get(this, str, it) }
    override suspend fun update(str: String, map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.update(this, str, map, it) }
}
