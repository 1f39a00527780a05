/*
 * Republishes the overview use case's device-with-stats stream, dropping each entry whose device
 * has no IP address.
 */
package app.device

import app.network.model.DeviceWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeviceFlowProvider(
    private val getAllDevices: DeviceOverviewUseCase
) {

    fun devices(): Flow<List<DeviceWrapper>> {
        return getAllDevices.observeDevicesWithStats()
            .map { list -> list.filter { it.device.ipAddress != null } }
    }
}
