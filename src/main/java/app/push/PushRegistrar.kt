/*
 * Registers the push token with the cloud API at most once per stored flag. It returns early if
 * settings already mark registration done, which also avoids another permission request, if the
 * permission request is not granted, or if no token exists. Otherwise it sends an Android
 * registration request.
 */
package app.push

import app.cloudapi.CloudApi
import app.common.PermissionRequester
import app.common.Token
import app.common.isGranted
import app.logging.GlobalLogger
import app.settings.Settings
import com.norrovex.quasar.api.model.cloud.PushNotificationRegistration

class PushRegistrar(
    private val settings: Settings,
    private val tokenProvider: Token.TokenProvider,
    private val cloudApi: CloudApi,
    private val permissionRequester: PermissionRequester,
) {
    suspend fun register() {
        if (settings.pushRegistered) return
        if (!permissionRequester.request().isGranted()) return

        // A null provider result or a null token value ends the call without logging.
        val token = tokenProvider.provide()?.value ?: return

        val response = cloudApi.registerPush(
            PushNotificationRegistration.Request(token, PushNotificationRegistration.Platform.android)
        )

        if (!response.isSuccess) {
            GlobalLogger.shared.error("Error registering for push notifications. ${response.statusCode}: ${response.statusDescription}")
            return
        }
        // The flag is set only after a successful response, so a failed registration is
        // retried.
        settings.pushRegistered = true
    }
}
