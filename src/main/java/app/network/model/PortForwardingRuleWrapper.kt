/*
 * Groups an IP address, optional MAC and DeviceWrapper with a non-null list of
 * RouterSettings.PortForwardingItem entries.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class PortForwardingRuleWrapper(
    val ipAddress: String,
    val macAddress: String?,
    val deviceWrapper: DeviceWrapper?,
    val portForwardingItems: List<RouterSettings.PortForwardingItem>,
)
