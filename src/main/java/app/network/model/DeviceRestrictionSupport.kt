package app.network.model

/**
 * Whether the paired unit supports restrictions (screen time) for a device, and how many
 * restrictions the device has.
 */
data class DeviceRestrictionSupport(
    val restrictionCount: Int,
    val isRestrictionSupported: Boolean,
)
