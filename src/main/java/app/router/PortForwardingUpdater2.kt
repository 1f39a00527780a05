/*
 * Replaces one port-forwarding rule with another inside the router settings, through the update
 * block from the base class. Two items are built from the arguments, sharing one local IP address.
 * The first is removed from the stored list if an equal item is present. The second is appended,
 * but only after its external ports are checked against every remaining item. How the label and
 * range length are stored depends on whether the settings are one of the two Tomahawk types.
 */
package app.router

import app.extensions.overlaps
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import com.norrovex.quasar.exception.PortForwardingItemException
import kotlinx.serialization.json.Json
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

class PortForwardingUpdater2(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
) : RouterSettingsUseCase(
    getRouterSettings = getRouterSettings,
    updateRouterSettings = updateRouterSettings,
    json = json,
) {
    suspend fun addPortForwarding(
        localIpAddress: String,
        localProtocol: String,
        portStart: Int,
        portEnd: Int?,
        localPort: Int,
        forwardingName: String,
        secondProtocol: String,
        secondPortStart: Int,
        secondPortEnd: Int?,
        secondLocalPort: Int,
        secondForwardingName: String,
    ) {
        // The block maps the current settings to the ones to store; the conflict errors below are
        // thrown from inside it.
        update { currentSettings ->
            /*
             * Tomahawk settings get the label as a comment and no range length;
             * other settings get it as a name together with the range length.
             * Only one of name and comment is ever set.
             */
            val canHaveComments = currentSettings is TomahawkRemoteSettings ||
                currentSettings is TomahawkLocalUsersite
            val comment1 = forwardingName.takeIf { canHaveComments }
            val name1 = forwardingName.takeUnless { canHaveComments }
            // The end port is inclusive: 8000 to 8010 gives a range length of 11, and a null end
            // leaves the length null.
            val portRange1 = portEnd?.let { portEnd - portStart + 1 }
            val portRangeValue1 = portRange1.takeUnless { canHaveComments }

            // This item is compared with == against the stored items. It can only remove an entry
            // built from the same values, including the name/comment split and the range length.
            val item1 = RouterSettings.PortForwardingItem(
                name = name1,
                comment = comment1,
                port = portStart,
                portRange = portRangeValue1,
                localIpAddress = localIpAddress,
                localPort = localPort,
                protocol = localProtocol,
            )

            val comment2 = secondForwardingName.takeIf { canHaveComments }
            val name2 = secondForwardingName.takeUnless { canHaveComments }
            val portRange2 = secondPortEnd?.let { secondPortEnd - secondPortStart + 1 }
            val portRangeValue2 = portRange2.takeUnless { canHaveComments }
            val item2 = RouterSettings.PortForwardingItem(
                name = name2,
                comment = comment2,
                port = secondPortStart,
                portRange = portRangeValue2,
                localIpAddress = localIpAddress,
                localPort = secondLocalPort,
                protocol = secondProtocol,
            )

            val portForwardingConfig = currentSettings.portForwardingConfig
            val existingItems = portForwardingConfig
                ?.items
                ?: emptyList()

            // The item being replaced is excluded, so the new rule may reuse its ports. Every
            // other item is checked in list order, and the first conflict found throws.
            existingItems
                .asSequence()
                .filterNot { it == item1 }
                .map { it.portRangeValue }
                .forEach { existingPortRange ->
                    if (existingPortRange.contains(item2.port)) {
                        // This check runs first, so a start port inside an existing range reports
                        // ExternalPortAlreadyExists rather than the overlap error.
                        throw PortForwardingItemException.ExternalPortAlreadyExists(item2.port)
                    }
                    // This catches a new range that starts below an existing one but runs into it,
                    // e.g. 7990 to 8005 against 8000 to 8010.
                    if (item2.portRangeValue.overlaps(existingPortRange)) {
                        throw PortForwardingItemException.ExternalPortRangeOverlap(
                            portStart = item2.portRangeValue.start,
                            portEnd = item2.portRangeValue.endInclusive,
                        )
                    }
                }

            // enabled becomes true for Tomahawk settings and null otherwise. With no
            // port-forwarding config at all, the update fails here rather than creating one.
            val updatedPortForwardingConfig = currentSettings
                .portForwardingConfig
                ?.copy(
                    enabled = true.takeIf { canHaveComments },
                    items = existingItems
                        .minus(item1)
                        .plus(item2),
                )
                ?: error("No Port Forwarding Config available for this RouterSettings.")

            // Only the port-forwarding config is replaced; the rest of currentSettings is carried
            // over through copy.
            currentSettings
                .copy(portForwardingConfig = updatedPortForwardingConfig)
        }
    }
}
