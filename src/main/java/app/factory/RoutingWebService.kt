/*
 * Reads settings from the local diagnostics API or the cloud API. The inherited isUsingLocal flag
 * chooses the side on every call. Only getAll and get are routed here; create, delete and update
 * are passed to StatsWebRepositoryDefaults.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.StatsWebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Routes requests to the local or the cloud web service.
 */
class RoutingWebService(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(localWebService, cloudWebService, networkSourceListener, coroutineScope),
    StatsWebRepository {

    /**
     * The local and cloud APIs both expose the same settings calls, so switching sides doesn't
     * change the call shape.
     */
    override suspend fun getAll(): Any? {
        return if (isUsingLocal) {
            localWebService.getAllTomahawkSettings()
        } else {
            cloudWebService.getAllTomahawkSettings()
        }
    }

    /**
     * The id is passed unchanged to whichever API the flag selects when the call starts.
     */
    override suspend fun get(id: String): Any? {
        return if (isUsingLocal) {
            localWebService.getTomahawkSettings(id)
        } else {
            cloudWebService.getTomahawkSettings(id)
        }
    }

    // The settings are only read here; the other operations keep the interface's unsupported defaults.
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { StatsWebRepository.StatsWebRepositoryDefaults.create(this, map, it) }
    /**
     * Because the continuation is handed over uninterrupted, the defaults helper decides whether
     * the call completes at once or suspends.
     */
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { StatsWebRepository.StatsWebRepositoryDefaults.delete(this, str, it) }
    override suspend fun update(str: String, map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { StatsWebRepository.StatsWebRepositoryDefaults.update(this, str, map, it) }
}
