/*
 * Serves the site list from the cloud service only and never reads the inherited local/cloud flag.
 * The other repository operations pass this router and the current continuation to the interface's
 * default helpers.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.SiteWebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
     * Always calls the cloud service, even when the network scope is local, and returns its
     * response unchanged.
     */
    override suspend fun getAll(): Any {
        val response = cloudWebService.getAppointments()
        return response
    }

    // Only the list is read here; the other operations keep the interface's unsupported defaults.
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { SiteWebRepository.SiteWebRepositoryDefaults.create(this, map, it) }
    /**
     * Like create above, this hands the default helper this router and the continuation. A value
     * the helper returns directly becomes the result; otherwise the call stays suspended until the
     * helper resumes it.
     */
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { SiteWebRepository.SiteWebRepositoryDefaults.delete(this, str, it) }
    override suspend fun get(str: String): Any? = suspendCoroutineUninterceptedOrReturn { SiteWebRepository.SiteWebRepositoryDefaults.get(this, str, it) }
    override suspend fun update(str: String, map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { SiteWebRepository.SiteWebRepositoryDefaults.update(this, str, map, it) }
}
