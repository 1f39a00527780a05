package app.device

import app.api.service.DeviceApi
import app.flow.onErrorSwitch
import com.norrovex.quasar.api.model.cloud.Device
import kotlinx.coroutines.flow.Flow
import app.network.model.DeviceWrapper
import devicestats.DeviceStatsRepository2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Builds a device wrapper for native routers, combining cloud device data, live stats and the set
 * of paused MACs: a device shows paused when it is paused itself or a rule blocks it now.
 */
class NativeRouterDeviceProvider(
    private val getDeviceStatByMac: DeviceStatsRepository2,
    private val deviceRepository: DeviceApi,
    private val getActiveRestrictionDeviceMacs: GetActiveRestrictionDeviceMacs,
) {

    private fun getDeviceFlow(id: String) = deviceRepository.get(id) as Flow<Device>

    private fun wrapDeviceFlow(id: String) = getDeviceFlow(id).map { DeviceWrapper(it, null) }

    private fun getActiveRestrictionMacs() = getActiveRestrictionDeviceMacs.observeActiveDeviceMacs()

    private fun getDeviceStat(mac: String) = getDeviceStatByMac.observeDeviceStats(mac)

    /**
     * Combine Device details with current device stats and active restrictions,
     * falling back to the flow of the device alone when that fails.
     */
    fun observeDevice(cloudId: String, macAddress: String): Flow<DeviceWrapper> =
        combine(
            getDeviceFlow(cloudId),
            getDeviceStat(macAddress),
            getActiveRestrictionMacs()
        ) { device, deviceStat, activeMacs ->
            return@combine DeviceWrapper(
                device = device.copy(paused = device.paused || activeMacs.contains(device.mac)),
                deviceStat = deviceStat,
            )
        }.onErrorSwitch { wrapDeviceFlow(cloudId) }
}
