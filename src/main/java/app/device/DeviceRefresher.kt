/*
 * Refreshing a device here calls remove on the device service for that MAC.
 */
package app.device

import app.api.service.DeviceApi

class DeviceRefresher(private val deviceRepository: DeviceApi) {
    suspend fun refreshDevice(deviceMac: String) = deviceRepository.remove(deviceMac)
}
