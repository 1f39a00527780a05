package app.device

import app.api.service.DeviceApi
import app.flow.FlowOps
import app.network.model.DeviceWrapper
import devicestats.GetDeviceStatsByMac
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Builds a device wrapper for native routers, combining cloud device data, live stats and the set
 * of paused MACs.
 */
class NativeRouterDeviceProvider(
    private val getDeviceStatByMac: GetDeviceStatsByMac,
    private val deviceRepository: DeviceApi,
    private val getActiveRestrictionDeviceMacs: GetActiveRestrictionDeviceMacs,
) {

    private fun getDeviceFlow(id: String) = deviceRepository.get(id)

    private fun wrapDeviceFlow(id: String) = getDeviceFlow(id).map { DeviceWrapper(it, null) }

    private fun getActiveRestrictionMacs() = getActiveRestrictionDeviceMacs.observeActiveDeviceMacs()

    private fun getDeviceStat(mac: String) = getDeviceStatByMac.observeDeviceStats(mac)

    /**
     * Combine Device details with current device stats and active restrictions,
     * together with the flow of the device alone.
     */
    fun observeDevice(cloudId: String, macAddress: String) = FlowOps.withFallback(
        combine(
            getDeviceFlow(cloudId),
            getDeviceStat(macAddress),
            getActiveRestrictionMacs()
        ) { device, deviceStat, activeMacs ->
            return@combine DeviceWrapper(
                device = device.copy(paused = activeMacs.contains(device.mac)),
                deviceStat = deviceStat,
            )
        },
        wrapDeviceFlow(cloudId),
    )
}
