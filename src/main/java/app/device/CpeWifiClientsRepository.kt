/*
 * Fetches one router's Wi-Fi clients from the device API and maps each reported host to a
 * DeviceWrapper.
 */
package app.device

import app.cloudapi.DeviceApi
import app.network.model.DeviceWrapper
import app.ui.mapper.CpeClientMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CpeWifiClientsRepository (
    private val cpeConfigApiWebService: DeviceApi,
    private val mapper: CpeClientMapper

) {

    fun getWifiClients(routerMacAddress: String): Flow<List<DeviceWrapper>> {
        // Cold flow: the API call runs again on every collection and emits exactly once.
        return flow { emit(cpeConfigApiWebService.getLocalWifiClients(routerMacAddress, true)) }
            .map { it.hosts }
            .map { clients -> clients.map { mapper.toDeviceWithStat(it) } }
    }
}
