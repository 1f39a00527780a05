/*
 * Combines a device list, stats keyed by MAC and the MACs under active restrictions into one
 * stream of wrappers, flagging screentime for restricted MACs and keeping the first device per
 * MAC. The device list comes from startWithFlow over a local fetchAll and the cloud getDevices
 * flow, and lazy properties build each source flow once per instance.
 */
package app.device

import app.api.ExtendedApi
import app.api.service.DeviceApi
import app.flow.startWithFlow
import app.flow.fromSupplier
import app.network.model.DeviceWrapper
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.stats.DeviceStat
import devicestats.DeviceStatsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class DeviceListUseCase(
    private val getAllDeviceStats: DeviceStatsRepository,
    private val getActiveRestrictionDeviceMacs: GetActiveRestrictionDeviceMacs,
    private val deviceLocalRepository: ExtendedApi,
    private val deviceRepository: DeviceApi,
) {

    private val repositoryDevices by lazy {
        // flatMapMerge starts another observeDevices collection on each status emission without
        // stopping the earlier ones.
        deviceRepository.observeStatus()
            .flatMapMerge { deviceRepository.observeDevices() }
    }

    private val restrictionMacsFlow by lazy {
        // An unfinished fetch is cancelled when repositoryDevices emits again, so only the newest
        // fetch result passes through.
        repositoryDevices.transformLatest {
            emitAll(fromSupplier { deviceLocalRepository.fetchAll() as List<Device> })
        }
    }

    private val cloudDevicesFlow by lazy {
        deviceRepository.getDevices() as Flow<List<Device>>
    }

    private fun combineDevicesWithRestrictions() =
        restrictionMacsFlow.startWithFlow(cloudDevicesFlow)

    /**
     * If two stats share a MAC, associateBy keeps the later one.
     */
    private fun mapStatsByMac(): Flow<Map<String, DeviceStat>> =
        getAllDeviceStats.getDeviceStats().map { stats -> stats.associateBy { it.mac } }

    /**
     * Main flow to observe device list with statistics
     */
    fun observeDeviceList(): Flow<List<DeviceWrapper>> =
        combine(
            combineDevicesWithRestrictions(),
            mapStatsByMac(),
            getActiveRestrictionDeviceMacs.observeActiveDeviceMacs(),
        ) { deviceList, statsMap, restrictionMacs ->

            deviceList.map { d ->
                DeviceWrapper(
                    device = d.copy(
                        screentime = restrictionMacs.contains(d.mac),
                    ),
                    deviceStat = statsMap.get(d.mac)
                )
            }.distinctBy { it.device.mac }
        }
}
