/*
 * Builds a port-forwarding device row from a rule. The row is named by the device model, falls
 * back to the rule's IP address when that chain yields null, and takes its status orb from the
 * shared status mapper.
 */
package app.ui.mapper

import bg.model
import app.network.model.PortForwardingDeviceWrapper
import app.viewmodel.PortForwardingDeviceViewModel

class DeviceOrbInfoMapper(
    private val deviceOrbMapper: DeviceStatusMapper
) {
    suspend fun mapDeviceInfo(rule: PortForwardingDeviceWrapper): PortForwardingDeviceViewModel {
        return PortForwardingDeviceViewModel(
            macAddress = rule.macAddress,
            ipAddress = rule.ipAddress,
            displayName = rule.deviceWrapper?.device?.let { it.model } ?: rule.ipAddress,
            orb = deviceOrbMapper.mapDeviceStatus(rule.deviceWrapper)
        )
    }
}
