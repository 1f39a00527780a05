/*
 * Builds a partial update from the given name and category and sends it to configure for one
 * device MAC.
 */
package app.device

import kotlinx.serialization.json.JsonPrimitive
import app.api.service.DeviceApi

class DeviceAttributeUpdater(private val deviceRepository: DeviceApi) {
    /**
     * Null arguments are dropped, so passing both as null sends an empty map.
     */
    suspend fun updateDeviceAttributes(
        deviceMac: String,
        deviceName: String?,
        deviceCategory: String?,
    ) = deviceRepository.configure(deviceMac, listOf(
        "name" to deviceName,
        "category" to deviceCategory
    ).filter { it.second != null }.toMap().mapValues { JsonPrimitive(it.value) })
}
