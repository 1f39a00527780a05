/*
 * Builds the port-forwarding list adapter from two delegates collected in a set and enables stable
 * ids. The header delegate is DeviceOrbItemDelegate, used under its local alias, and is paired
 * with a rule delegate.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.DeviceOrbItemDelegate as PortForwardingHeaderAdapter
import app.factory2.PortForwardingRuleAdapter

abstract class PortForwardingAdapterFactory {
    companion object {
        fun createPortForwardingList(
            portForwardingHeaderAdapter: PortForwardingHeaderAdapter,
            portForwardingRuleAdapter: PortForwardingRuleAdapter,
        ) = DelegateAdapter(setOf(portForwardingHeaderAdapter, portForwardingRuleAdapter)).apply {
            setHasStableIds(true)
        }
    }
}
