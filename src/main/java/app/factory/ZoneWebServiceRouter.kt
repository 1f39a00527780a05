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

    /**
     * Every method here picks local or cloud from the scope at call time, and results are returned
     * untyped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun update(id: String, body: Map<*, *>): Any {
        body as Map<String, Any?>
        val response = if (isUsingLocal) {
            localWebService.startScan(id, body)
        } else {
            cloudWebService.sendFeedback(id, body)
        }
        return response
    }

    override suspend fun getAll(): Any {
        val response = if (isUsingLocal) {
            localWebService.stopTest()
        } else {
            cloudWebService.getBillingPlans()
        }
        return response
    }

    /**
     * Both results are dropped; callers only observe completion or a thrown exception.
     */
    override suspend fun delete(id: String) {
        if (isUsingLocal) {
            localWebService.getLatency(id)
        } else {
            cloudWebService.getPairingCode(id)
        }
    }

    /**
     * Zone creation is the one call with a same-named endpoint on both services.
     */
    override suspend fun create(body: Map<*, *>): Any {
        return if (isUsingLocal) {
            localWebService.queueTest(body as Map<String, Any?>)
        } else {
            cloudWebService.verifyReceipt(body as Map<String, Any?>)
        }
    }

    /**
     * The local path returns packet-loss data and the cloud path an account lookup, so callers
     * must not assume one response shape.
     */
    override suspend fun get(id: String): Any {
        return if (isUsingLocal) {
            localWebService.getPacketLoss(id)
        } else {
            cloudWebService.lookupAccount(id)
        }
    }
}
