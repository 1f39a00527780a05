/*
 * Streams devices that lack a static DHCP lease by filtering the device-with-stats stream against
 * the MACs in the latest sync's static assignments.
 */
package app.device

import app.network.model.DhcpDeviceWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tomahawk.router.UsersiteSyncController

class StaticLeaseDeviceUseCase(
    private val getUsersite: UsersiteSyncController,
    private val getAllDevices: DeviceOverviewUseCase
) {

    /**
     * Each new sync cancels the previous device collection, so filtering uses only the newest map,
     * and each kept device is wrapped with its own MAC.
     */
    fun observeDevicesWithoutStaticLease(): Flow<List<DhcpDeviceWrapper>> =
        getUsersite.observeSync().map { it.dhcpConfig.staticAssignments.associate { assignment -> assignment.macAddress to assignment.ipAddress } }
            .transformLatest { dhcpMap ->
                emitAll(getAllDevices.observeDevicesWithStats().map { list ->
                    list.filter { d -> !dhcpMap.containsKey(d.device.mac) }
                        .map { d -> DhcpDeviceWrapper(d, d.device.mac) }
                })
            }
}
