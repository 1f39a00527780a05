/*
 * Builds a flow of port forwarding rules grouped by local IP, each tagged with the MAC of the
 * static DHCP assignment at that IP. For accounts outside TOMAHAWK, it also joins each group with
 * the device record for that MAC. Both source flows are lazy, so each is built at most once per
 * provider, when observeDevices first needs it.
 */
package app.router

import app.device.DeviceOverviewUseCase
import app.device2.ProductLine
import app.network.model.DeviceWrapper
import app.network.model.PortForwardingRuleWrapper
import app.unit.issues.AccountRegionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DeviceListProvider(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val getAllDevices: DeviceOverviewUseCase,
    private val getUnitType: AccountRegionProvider,
) {
    // Groups the port forwarding rules by local IP and attaches the MAC of the matching static assignment
    private val settingsFlow: Flow<List<PortForwardingRuleWrapper>> by lazy {
        getRouterSettings
            .observeSettingsWithFallback()
            .map { value ->
                val allStaticAssignments = value?.dhcpConfig?.staticAssignments.orEmpty()
                    .associateBy { it.ipAddress }
                value?.portForwardingConfig?.items.orEmpty()
                    .groupBy { it.localIpAddress }
                    .map { (ipAddress, items) ->
                        PortForwardingRuleWrapper(
                            ipAddress = ipAddress,
                            macAddress = allStaticAssignments[ipAddress]?.macAddress,
                            portForwardingItems = items,
                            deviceWrapper = null,
                        )
                    }
            }
    }

    // Devices keyed by MAC address
    private val devicesFlow: Flow<Map<String, DeviceWrapper>> by lazy {
        getAllDevices
            .observeDevicesWithStats()
            .map { value -> value.associateBy { it.device.mac } }
    }

    /**
     * Retrieve a list of devices and metrics for those devices
     */
    fun observeDevices(): Flow<List<PortForwardingRuleWrapper>> {
        // The region is read once per call, so a returned flow keeps its branch even if the region
        // changes later.
        return if (getUnitType.getAccountRegion() == ProductLine.TOMAHAWK) {
            settingsFlow
        } else {
            // Add the devices associated with the port forwarding rules
            combine(settingsFlow, devicesFlow) { dhcpAssignableDevices, allDevices ->
                dhcpAssignableDevices
                    .map {
                        // A null or unmatched MAC leaves deviceWrapper null. combine waits for
                        // both flows to emit once, then re-emits whenever either one changes.
                        it.copy(deviceWrapper = allDevices[it.macAddress])
                    }
            }
        }
    }
}
