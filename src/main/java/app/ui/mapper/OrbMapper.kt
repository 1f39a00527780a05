/*
 * Builds a port-forwarding rule header. It holds the device model as its name (null when that
 * chain yields null), the rule's IP, and a status orb from the shared mapper.
 */
package app.ui.mapper

import bg.model
import app.network.model.PortForwardingRuleWrapper
import app.viewmodel.PortForwardingHeaderViewModel

class OrbMapper(
    private val orbMapper: DeviceStatusMapper
) {
    suspend fun mapOrb(rule: PortForwardingRuleWrapper): PortForwardingHeaderViewModel {

        return PortForwardingHeaderViewModel(
            name = rule.deviceWrapper?.device?.let { it.model },
            ipAddress = rule.ipAddress,
            orb = orbMapper.mapDeviceStatus(rule.deviceWrapper)
        )
    }
}
