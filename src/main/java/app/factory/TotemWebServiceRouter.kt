/*
 * Serves the equipment list from the cloud service only and ignores the inherited local/cloud
 * flag. Every other DeviceWebRepository operation is forwarded to a default helper together with
 * the current continuation.
 */
package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.repository.DeviceWebRepository
import app.repository.WebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TotemWebServiceRouter(
    localWebService: DiagnosticsApi,
    cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) : WebServiceRouter(
    localWebService,
    cloudWebService,
    networkSourceListener,
    coroutineScope
), DeviceWebRepository {

    /**
     * Always uses the cloud: even on a local network scope this calls getEquipment on the cloud
     * service and returns its response as is.
     */
    override suspend fun getAll(): Any {
        val response = cloudWebService.getEquipment()
        return response
    }

    // Only the list is fetched; single lookups and writes keep the interface's unsupported defaults.
    override suspend fun getDevice(str: String): Any? = suspendCoroutineUninterceptedOrReturn { WebRepository.WebRepositoryDefaults.get(this, str, it) }
    /**
     * Each of these hands this router and the suspended call's continuation to a default helper. A
     * value the helper returns directly becomes the result; otherwise the call stays suspended
     * until the helper resumes it.
     */
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { DeviceWebRepository.DeviceWebRepositoryDefaults.create(this, map, it) }
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { DeviceWebRepository.DeviceWebRepositoryDefaults.delete(this, str, it) }
    override suspend fun get(str: String): Any? = suspendCoroutineUninterceptedOrReturn { DeviceWebRepository.DeviceWebRepositoryDefaults.get(this, str, it) }
    override suspend fun update(str: String, map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { DeviceWebRepository.DeviceWebRepositoryDefaults.update(this, str, map, it) }
}
