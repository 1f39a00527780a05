package app.network.model

/**
 * Groups port forwarding items under one IP address; MAC and device wrapper may be null.
 */
data class PortForwardingRuleWrapper(
    val ipAddress: String,
    val macAddress: String?,
    val deviceWrapper: DeviceWrapper?,
    val portForwardingItems: List<Any>,
)
