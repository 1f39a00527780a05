/*
 * Builds the port-forwarding device listing by combining three flows: devices with IPs, the
 * usersite sync and the port forwarding rules. combine emits only after each source has emitted
 * once, then rebuilds the whole list on any later emission. Static DHCP assignments give a
 * MAC-to-IP map, and each device is listed under its static IP. Rules that lack a MAC are appended
 * as bare IP entries.
 */
package app.device

import app.network.model.DeviceWrapper
import app.network.model.PortForwardingDeviceListWrapper
import app.network.model.PortForwardingDeviceWrapper
import app.network.model.PortForwardingRuleWrapper
import app.router.DeviceListProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tomahawk.router.UsersiteSyncController

/**
 * Combines DHCP data, device data and port forwarding rules into a device listing.
 */
class DeviceListBuilder(
    private val getAllDevicesWithIpAddress: DeviceFlowProvider,
    private val getUsersite: UsersiteSyncController,
    private val getPortForwardingRules: DeviceListProvider,
) {

    private fun getAllDevices() = getAllDevicesWithIpAddress.devices()

    private fun getPortForwardingRulesFlow() = getPortForwardingRules.observeDevices()

    private fun observeUsersite() = getUsersite.observeSync()

    private fun nameDevices(
        devices: List<DeviceWrapper>,
        ipMacMap: Map<String, String?>,
    ): List<PortForwardingDeviceWrapper> {
        return devices.map { deviceWrapper ->
            val macAddress = deviceWrapper.device.mac
            val name = ipMacMap[macAddress]
            ?: deviceWrapper.device.ipAddress!!

            PortForwardingDeviceWrapper(
                ipAddress = name,
                macAddress = macAddress,
                deviceWrapper = deviceWrapper
            )
        }
    }

    private fun unnamedDevices(
        rules: List<PortForwardingRuleWrapper>,
    ): List<PortForwardingDeviceWrapper> {
        // filterNot on a non-null MAC keeps only rules whose MAC is null, so rules that have a MAC
        // add no entry here.
        return rules.filterNot { it.macAddress != null }.map {
            PortForwardingDeviceWrapper(
                ipAddress = it.ipAddress,
                macAddress = null,
                deviceWrapper = null
            )
        }
    }

    /*
     * Creates list of devices and ports from the devices seen by a router
     * and the port forward rules present.
     */
    fun observeDeviceListing(): Flow<PortForwardingDeviceListWrapper> = combine(
        flow = getAllDevices(),
        flow2 = observeUsersite(),
        flow3 = getPortForwardingRulesFlow()
    ) { networkDevices, usersite, portForwardingRules ->
        // extract IP and MAC address
        val ipMacMap = usersite.dhcpConfig.staticAssignments
            .associate { it.macAddress to it.ipAddress }

        val nameWithStatusMap = nameDevices(networkDevices, ipMacMap)
        // add port forwarding rules that have no MAC address
        val devices = nameWithStatusMap + unnamedDevices(portForwardingRules)
        PortForwardingDeviceListWrapper(devices, ipMacMap as Map<Any, Any>)
    }
}
