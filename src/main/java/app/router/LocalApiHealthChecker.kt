/*
 * Pings the local API by calling reset on the injected DiagnosticsApi.
 */
package app.router

import app.cloudapi.DiagnosticsApi

class LocalApiHealthChecker(private val localApiWebService: DiagnosticsApi) {

    suspend fun pingLocalApi() {
        localApiWebService.reset()
    }
}
