/*
 * Unregisters the current push token with the cloud API, skipping the call when no token is
 * available and logging, rather than rethrowing, any exception.
 */
package app.push

import app.cloudapi.CloudApi
import app.common.Token
import app.logging.GlobalLogger

class PushDeregistrar(
    private val tokenProvider: Token.TokenProvider,
    private val cloudApi: CloudApi,
) {
    suspend fun deregister() {
        try {
            tokenProvider.provide()?.value?.let {
                cloudApi.unregisterPush(it)
            }
        } catch (e: Exception) {
            GlobalLogger.shared.warn("Failed to deregister for push notifications", e)
        }
    }
}
