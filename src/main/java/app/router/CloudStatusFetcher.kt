/*
 * Forwards a uuidsn to the cloud API's rebootUnit call, returning nothing.
 */
package app.router

import app.cloudapi.CloudApi

class CloudStatusFetcher(private val cloudApiWebService: CloudApi) {
    suspend fun fetchStatus(uuidsn: String) {
        return cloudApiWebService.rebootUnit(uuidsn)
    }
}
