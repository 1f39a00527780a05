/*
 * Removes one port forwarding rule from the router settings. It reads the current settings once,
 * rebuilds the stored item from the arguments, subtracts it from the configured items, and writes
 * the shorter list through the inherited update only if something was removed. Whether the account
 * region equals ProductLine.TOMAHAWK decides if the name goes into the item's name or comment
 * field and whether a port range is set.
 */
package app.router

import app.device2.ProductLine
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class DeletePortForwardingRule(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    private val getUnitType: AccountRegionProvider,
    json: Json,
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    suspend fun deletePortForwardingRule(
        localIpAddress: String,
        comment: String,
        port: Int,
        endPort: Int?,
        protocol: Int,
        name: String?,
    ) {
        val routerSettings = getRouterSettings.observeSettingsWithFallback().first()
        // Only the first emitted settings value is used; null settings or a missing config throw
        // IllegalStateException through error.
        val portForwardingConfig =
            routerSettings?.portForwardingConfig ?: error(
                "Cannot delete port forwarding rule. RouterSettings does not have PortForwardingConfig.",
            )

        val supportsUpnp = getUnitType.getAccountRegion() == ProductLine.TOMAHAWK
        // Width of the range, 0 for a single port: port 8000 with endPort 8010 gives 10 and
        // portRange 11, while no endPort gives portRange 1.
        val localPort = endPort?.let { it - port } ?: 0
        val portForwardingItem = RouterSettings.PortForwardingItem(
            name = if (!supportsUpnp) name else null,
            comment = if (supportsUpnp) name else null,
            port = port,
            portRange = if (!supportsUpnp) localPort + 1 else null,
            localIpAddress = localIpAddress,
            localPort = protocol,
            protocol = comment,
        )

        // A single-port rule may be stored without a local port, so retry the removal without one
        var portForwardingItems = portForwardingConfig.items.minus(portForwardingItem)
        if (localPort == 0 && portForwardingItems.size == portForwardingConfig.items.size) {
            portForwardingItems =
                portForwardingConfig.items.minus(portForwardingItem.copy(portRange = null))
        }

        // nothing to be done, not even attempt to update, because no rule was removed
        if (portForwardingConfig.items.size == portForwardingItems.size) {
            return
        }

        val newPortForwardingConfig = portForwardingConfig.copy(items = portForwardingItems)

        // The new config is built from the snapshot read at the start, not from the settings this
        // lambda receives.
        update {
            it.copy(portForwardingConfig = newPortForwardingConfig)
        }
    }
}
