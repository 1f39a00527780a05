/*
 * Sends one paused flag, as a JSON boolean, to configure for the given device MAC.
 */
package app.device

import kotlinx.serialization.json.JsonPrimitive
import app.api.service.DeviceApi

class DevicePausedUpdater(private val deviceRepository: DeviceApi) {
    suspend fun setDevicePaused(deviceMac: String, pause: Boolean) = deviceRepository.configure(
        deviceMac,
        mapOf("paused" to JsonPrimitive(pause))
    )
}
