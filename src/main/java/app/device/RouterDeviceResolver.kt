package app.device

import app.pairing.UnitState
import app.unit.issues.UnitFlowCoordinator
import flow.sharing.transformLatest

/**
 * Determine which router is being used and resolve the DeviceWrapper from
 * the appropriate router. This decision is based on which implementation
 * supports the user's connection to the router.
 */
class RouterDeviceResolver(
    private val getSupportedUnitState: UnitFlowCoordinator,
    private val getDeviceForStarryRouter: NativeRouterDeviceProvider,
    private val getDeviceForCpeRouter: CpeDeviceLookup,
) {

    /**
     * Resolves a DeviceWrapper for a given device connected to the currently connected router
     */
    fun resolveDevice(cloudId: String, macAddress: String) =
        getSupportedUnitState.observeUnitState().transformLatest { connectedRouter ->
            when (connectedRouter) {
                is UnitState.Arrowhead,
                is UnitState.Totem,
                -> {
                    // Each new unit state cancels the previous inner flow through switchMap, so
                    // only the current router's device is collected.
                    getDeviceForStarryRouter.observeDevice(cloudId, macAddress)
                }
                is UnitState.ThirdPartyRouter -> {
                    // The equipment MAC is asserted non-null; a third-party router without one
                    // throws here.
                    getDeviceForCpeRouter.observeCpeDevice(
                        macAddress,
                        connectedRouter.equipment.macAddress!!
                    )
                }
                else -> error("Router does not support devices.")
            }
        }
}
