/*
 * Turns one router port-forwarding entry into the view model for a rule row. It works out the last
 * public and local port of the rule and builds the display text from one of two formatted string
 * resources. It then copies the address, description and protocol across.
 */
package app.ui.mapper

import app.portforwarding.PortForwardingProtocol
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.viewmodel.PortForwardingRuleViewModel
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

class PortForwardingRuleMapper(private val resourceProvider: ResourceProvider) : ItemFinder by resourceProvider {

    private val singlePortFormat = resourceProvider.formattedStrings(StringRes.port_forwarding_ports)
    private val portRangeFormat = resourceProvider.formattedStrings(StringRes.port_forwarding_port_ranges)

    suspend fun toPortForwardingRule(item: RouterSettings.PortForwardingItem): PortForwardingRuleViewModel {
        // The range size counts the first port too, so only the extra ports are added to the range ends
        val portRange = item.portRange?.minus(1) ?: 0
        val localPortEnd = item.localPort + portRange
        val publicPortEnd = item.port + portRange

        // Only a range of two or more ports uses the range format. For item.port 8080, localPort
        // 80 and portRange 3, the extra count is 2 and the arguments are 8080, 8082, 80, 82.
        val portText = if (portRange > 0)
            portRangeFormat(arrayOf<Any>(item.port, publicPortEnd, item.localPort, localPortEnd))
        else
            singlePortFormat(arrayOf<Any>(item.port, item.localPort))

        return PortForwardingRuleViewModel(
            ipAddress = item.localIpAddress,
            rangeText = portText,
            description = item.name ?: item.comment,
            protocol = PortForwardingProtocol.fromValue(item.protocol),
            startPort = item.port,
            rawLocalPort = item.localPort,
            portRange = portRange
        )
    }
}
