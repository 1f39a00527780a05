/*
 * Builds a live list of devices, each paired with its usage stat and with a paused flag that
 * active restrictions can also set. Three source flows (devices, stats keyed by MAC, and
 * restricted MACs) are merged, and the whole list is rebuilt whenever any one of them emits.
 */
package app.device

import app.api.service.DeviceApi
import app.network.model.DeviceWrapper
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.stats.DeviceStat
import devicestats.DeviceStatsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class DeviceOverviewUseCase(
    private val getAllDeviceStats: DeviceStatsRepository,
    private val getActiveRestrictionDeviceMacs: GetActiveRestrictionDeviceMacs,
    private val deviceRepository: DeviceApi
) {
    private fun devicesFlow(): Flow<List<Device>> {
        return deviceRepository.getDevices() as Flow<List<Device>>
    }

    private fun restrictedMacsFlow(): Flow<Set<String>> {
        return getActiveRestrictionDeviceMacs.observeActiveDeviceMacs()
    }

    private fun statsFlow(): Flow<Map<String, DeviceStat>> {
        return getAllDeviceStats.getDeviceStats()
            .map { stats -> stats.associateBy { it.mac } }
    }


    fun observeDevicesWithStats(): Flow<List<DeviceWrapper>> {
        // combine waits until every source has emitted once, then re-emits with the latest value
        // from each.
        return combine(
            devicesFlow(),
            statsFlow(),
            restrictedMacsFlow()
        ) { devices, stats, macs ->
            devices.map {
                // The paused flag is set when the device list reports it or an active restriction
                // covers the MAC; a device with no stat gets a null deviceStat.
                DeviceWrapper(
                    device = it.copy(paused = it.paused || macs.contains(it.mac)),
                    deviceStat = stats[it.mac]
                )
            }
        }
    }

}
