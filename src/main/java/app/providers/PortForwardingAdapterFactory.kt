package app.providers

import app.factory2.DelegateAdapter
import app.factory2.PortForwardingHeaderAdapter
import app.factory2.PortForwardingRuleAdapter

abstract class PortForwardingAdapterFactory {
    companion object {
        fun createPortForwardingList(
            portForwardingHeaderAdapter: PortForwardingHeaderAdapter,
            portForwardingRuleAdapter: PortForwardingRuleAdapter,
        ) = DelegateAdapter(listOf(portForwardingHeaderAdapter, portForwardingRuleAdapter)).apply {
            // Header and rule items share one id space, so their ids must not collide.
            setHasStableIds(true)
        }
    }
}
