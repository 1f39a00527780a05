/*
 * Picks the device source from the unit state. Totem and Arrowhead units use the device list use
 * case, third-party routers use the CPE Wi-Fi client repository keyed by the equipment MAC, and
 * any other state raises an IllegalStateException.
 */
package app.device

import app.network.model.DeviceWrapper
import app.pairing.UnitState
import app.unit.issues.UnitFlowCoordinator
import flow.sharing.transformLatest
import kotlinx.coroutines.flow.Flow

class DeviceSourceRouter(
    private val getSupportedUnitState: UnitFlowCoordinator,
    private val getAllDevicesForStarryRouters: DeviceListUseCase,
    private val getAllDevicesForCpeRouters: CpeWifiClientsRepository,
) {

    fun observeDevices(): Flow<List<DeviceWrapper>> =
        getSupportedUnitState.observeUnitState()
            .transformLatest { unitState ->
                when (unitState) {
                    is UnitState.Totem,
                    is UnitState.Arrowhead -> {
                        getAllDevicesForStarryRouters
                            .observeDeviceList()
                    }

                    is UnitState.ThirdPartyRouter -> {
                        // The !! throws if a third-party router's equipment has no MAC address,
                        // and that MAC is passed on as the serial number.
                        val serialNumber = unitState.equipment.macAddress!!
                        getAllDevicesForCpeRouters
                            .getWifiClients(serialNumber)
                    }

                    else -> error("Router does not support devices.")
                }
            }
}
