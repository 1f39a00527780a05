package app.ui.mapper

import app.device.resolveModel
import app.network.model.PortForwardingDeviceWrapper
import app.viewmodel.PortForwardingDeviceViewModel

class DeviceOrbInfoMapper(
    private val deviceOrbMapper: DeviceStatusMapper
) {
    /**
     * The display name falls back to the IP address when no device or resolved model is available.
     */
    suspend fun mapDeviceInfo(rule: PortForwardingDeviceWrapper): PortForwardingDeviceViewModel {
        return PortForwardingDeviceViewModel(
            macAddress = rule.macAddress,
            ipAddress = rule.ipAddress,
            displayName = rule.deviceWrapper?.device?.let { it.resolveModel() } ?: rule.ipAddress,
            orb = deviceOrbMapper.mapDeviceStatus(rule.deviceWrapper)
        )
    }
}
