package app.router

import app.api.service.UserApi
import kotlinx.serialization.json.JsonPrimitive

/**
 * A class which can enable or disable UPnP in the usersite settings.
 */
class UpnpEnabledUpdater(
    private val usersiteRepository: UserApi,
) {

    /**
     * Sends only the upnp_enabled field in the update map.
     */
    suspend fun setUpnpEnabled(isEnabled: Boolean) {
        usersiteRepository.updateUser(mapOf("upnp_enabled" to JsonPrimitive(isEnabled)))
    }
}
