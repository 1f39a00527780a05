/*
 * Adds a port forwarding rule to the router settings through the inherited update step, which
 * hands the current settings to a lambda and takes back the settings it returns. The rule's fields
 * are filled differently for Tomahawk units, and the new rule is rejected with an exception when
 * its ports clash with an existing rule.
 */
package app.router

import app.device2.ProductLine
import app.extensions.overlaps
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.exception.PortForwardingItemException
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class PortForwardingUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
    private val getUnitType: AccountRegionProvider,
) : RouterSettingsUseCase(getRouterSettings, updateRouterSettings, json) {

    suspend fun addPortForwardingItem(
        name: String,
        protocol: String,
        extPortStartValue: Int,
        extPortEndValue: Int,
        localPortValue: Int,
        localIpAddressValue: String,
    ) {
        update { settings ->
            val config = settings.portForwardingConfig
            // A null config fails with IllegalStateException before anything is built.
            check(config != null) {
                "Cannot create Port Forwarding Item. RouterSettings does not support PortForwardingConfig."
            }

            val isTomahawkUnit = getUnitType.getAccountRegion() == ProductLine.TOMAHAWK

            // Arguments are positional: the address goes into the first slot for non-Tomahawk
            // units and into the second for Tomahawk units, and only non-Tomahawk units get a port
            // count, e.g. ports 8000 to 8010 give 11.
            val newItem = RouterSettings.PortForwardingItem(
                localIpAddressValue.takeIf { !isTomahawkUnit },
                localIpAddressValue.takeIf { isTomahawkUnit },
                extPortStartValue,
                (extPortEndValue - extPortStartValue + 1).takeIf { !isTomahawkUnit },
                name,
                localPortValue,
                protocol,
            )
            val updatedConfig = config.copy (
                items = config.items + newItem,
                // only Tomahawk units carry the enabled flag; it is switched on with the new item
                enabled = true.takeIf { isTomahawkUnit },
            )

            // Only the existing items are checked, so the new item is never compared with itself,
            // and any clash throws before the lambda returns any settings.
            val portRanges = config.items.map { it.portRangeValue }
            portRanges.forEach { portRange ->
                if (portRange.contains(newItem.port)) {
                    throw PortForwardingItemException.ExternalPortAlreadyExists(newItem.port)
                }
                if (newItem.portRangeValue.overlaps(portRange)) {
                    throw PortForwardingItemException.ExternalPortRangeOverlap(
                        portStart = newItem.portRangeValue.first,
                        portEnd = newItem.portRangeValue.last,
                    )
                }
            }

            settings.copy (
                portForwardingConfig = updatedConfig
            )
        }
    }

}
