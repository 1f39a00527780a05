/*
 * Looks up one client of a third-party router from that router's local Wi-Fi client list, then
 * emits it once as a DeviceWrapper.
 */
package app.device

import app.cloudapi.DeviceApi
import app.network.model.DeviceWrapper
import app.ui.mapper.CpeClientMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Resolves a DeviceWrapper for a device connected to a CPE
 */
class CpeDeviceLookup(
    private val cpeConfigApiWebService: DeviceApi,
    private val mapper: CpeClientMapper,
) {

    fun observeCpeDevice(macAddress: String, routerMacAddress: String): Flow<DeviceWrapper> = flow {
        val response =
            cpeConfigApiWebService.getLocalWifiClients(routerMacAddress, true)
        // first throws NoSuchElementException when no host has this MAC, so the flow fails for its
        // collector without emitting.
        val client = response.hosts.first { it.macAddress == macAddress }
        val device = mapper.toDeviceWithStat(client)
        emit(device)
    }
}
