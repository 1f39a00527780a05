package app.ui.mapper

import app.device2.ProductLine
import app.model3.Settings
import app.network.model.WirelessSettingsWrapper
import app.res.ArrayRes
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.usersite.fiveBand
import com.norrovex.quasar.api.model.cloud.usersite.isDualBand
import com.norrovex.quasar.api.model.cloud.usersite.preferredBand
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork
import com.norrovex.quasar.api.model.cloud.usersite.secondaryNetwork
import com.norrovex.quasar.api.model.cloud.usersite.twoFourBand

/**
 * Builds the router settings screen model, formatting port and MTU values per product line.
 */
class DeviceSettingsMapper(
    private val resourceProvider: ResourceProvider
) : ItemFinder by resourceProvider {
    private val labelText by getItemAt(StringRes.router_setting_value_label)
    private val numberText = stringProvider(StringRes.router_setting_value_format)
    private val optionsA by stringArrayProvider(ArrayRes.router_port_values)
    private val optionsB by stringArrayProvider(ArrayRes.router_mtu_values)
    private val noneText by getItemAt(StringRes.router_option_none)
    private val offText by getItemAt(StringRes.router_option_off)

    fun stringProvider(id: Int): (Int) -> String = resourceProvider.formattedString(id)

    suspend fun mapDeviceSettings(wireless: WirelessSettingsWrapper): Settings {
        // TOMAHAWK units show the "none" text; every other product line shows the "off" text.
        val noneOrOff = if (wireless.unitType == ProductLine.TOMAHAWK) noneText else offText
        val isDns = wireless.settings.isDnsStatic
        val isPppoe = wireless.settings.isPppoeEnabled
        
        // TOMAHAWK shows either the label or the raw port. Other lines with DNS enabled show the
        // formatted number, or the label when the port is 0.
        val portString = when {
            wireless.unitType == ProductLine.TOMAHAWK && isDns -> labelText
            wireless.unitType == ProductLine.TOMAHAWK -> wireless.settings.routerPort.toString()
            isDns && wireless.settings.routerPort != 0 -> numberText(wireless.settings.routerPort)
            isDns -> labelText
            else -> wireless.settings.routerPort.toString()
        }
        // An enabled setting selects the first option, otherwise the option matching the value
        val routerRouting = Settings.Option(
            index = if (isDns) 0 else optionsA.indexOfFirst { 
                it.toIntOrNull() == wireless.settings.routerPort 
            }, 
            value = wireless.settings.routerPort,
            displayValue = portString
        )
        
        // Same rules as the port text, keyed on PPPoE instead of DNS.
        val mtuString = when {
            wireless.unitType == ProductLine.TOMAHAWK && isPppoe -> labelText
            wireless.unitType == ProductLine.TOMAHAWK -> wireless.settings.mtu.toString()
            isPppoe && wireless.settings.mtu != 0 -> numberText(wireless.settings.mtu)
            isPppoe -> labelText
            else -> wireless.settings.mtu.toString()
        }
         val mtuRouting = Settings.Option(
            index = if (isPppoe) 0 else optionsB.indexOfFirst { 
                it.toIntOrNull() == wireless.settings.mtu 
            }, 
            value = wireless.settings.mtu,
            displayValue = mtuString
        )

        // On non-TOMAHAWK units with DNS enabled and a non-zero port, the first option is replaced
        // by the formatted value so that index 0 shows it. This needs a non-empty option array.
        val updatedOptionsA = optionsA.toMutableList().apply {
             if (wireless.unitType != ProductLine.TOMAHAWK && isDns && wireless.settings.routerPort != 0) {
               this[0] = routerRouting.displayValue
            }
        }
        
         // Same replacement for MTU, keyed on PPPoE and a non-zero MTU.
         val updatedOptionsB = optionsB.toMutableList().apply {
             if (wireless.unitType != ProductLine.TOMAHAWK && isPppoe && wireless.settings.mtu != 0) {
               this[0] = mtuRouting.displayValue
            }
        }

        return Settings(
            hasDualBand = wireless.settings.wiFi.isDualBand,
            showBandToggle = wireless.settings.wiFi.showBandToggle,
            routerRouting = routerRouting,
            routerMtu = mtuRouting,
            noneOrOff = noneOrOff,
            optionsA = updatedOptionsA,
            optionsB = updatedOptionsB,
            optionsResourceA = ArrayRes.router_port_values,
            optionsResourceB = ArrayRes.router_mtu_values,
            enableDns = wireless.settings.dnsEnabled,
            enablePppoe = wireless.settings.pppoeEnabled,
            enableWifi6 = wireless.settings.wifi6Enabled,
            enableBand6 = wireless.settings.wiFi.wifi6Enabled,
            isPortForwarding = wireless.settings.portForwardingEnabled,
            isDhcpEnabled = wireless.settings.dhcpEnabled,
            hasWifiNetworks = wireless.settings.wiFi.hasSupportedSecurityModes,
            networks = wireless.settings.wiFi.supportedSecurityModes,
            primarySecurityMode = wireless.settings.wiFi.primaryNetwork?.twoFourBand?.securityMode,
            guestSecurityMode = wireless.settings.wiFi.primaryNetwork?.fiveBand?.securityMode,
            otherSecurityMode = wireless.settings.wiFi.secondaryNetwork?.preferredBand?.securityMode
        )
    }

    /**
     * Returns a lazy holder, so the array is loaded on first use of the delegated property.
     */
    fun stringArrayProvider(id: Int): Lazy<Array<String>> = resourceProvider.stringArrayFlow(id)
}
