/*
 * Turns wireless settings from the network layer into the settings screen model. For each band it
 * derives the display text and a selected index into a resource-backed option list, and an auto
 * flag always selects index 0. On units that are not TOMAHAWK, with auto on and a nonzero channel,
 * option 0's text is replaced by the formatted channel, so the picked entry shows it. All other
 * fields, including the per-band security modes, are copied straight from the settings.
 */
package app.ui.mapper

import app.device2.ProductLine
import app.model3.WirelessSettingsModel as Settings
import app.network.model.WirelessSettingsWrapper
import app.res.ArrayRes
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.usersite.dual5Band as fiveBand
import com.norrovex.quasar.api.model.cloud.usersite.isEnabled
import com.norrovex.quasar.api.model.cloud.usersite.dualBand as preferredBand
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork
import com.norrovex.quasar.api.model.cloud.usersite.guestNetwork as secondaryNetwork
import com.norrovex.quasar.api.model.cloud.usersite.dual24Band as twoFourBand

/**
 * Builds the wireless settings screen model, formatting the 2.4 GHz and 5 GHz channels per product line.
 */
class DeviceSettingsMapper(
    private val resourceProvider: ResourceProvider
) : ItemFinder by resourceProvider {
    private val labelText by getItemAt(StringRes.router_setting_value_label)
    private val numberText = stringProvider(StringRes.router_setting_value_format)
    /**
     * Picker options for the 2.4 GHz and 5 GHz channels. Entry 0 stands for the auto choice in the
     * selection and rewriting below.
     */
    private val optionsA by stringArrayProvider(ArrayRes.router_port_values)
    private val optionsB by stringArrayProvider(ArrayRes.router_mtu_values)
    private val noneText by getItemAt(StringRes.router_option_none)
    private val offText by getItemAt(StringRes.router_option_off)

    /**
     * Returns a function that reads the resource's value on each call and formats the given
     * channel into it, e.g. numberText(6) fills the format with 6.
     */
    fun stringProvider(id: Int): (Int) -> String = { value -> resourceProvider.getItemAt(id).value.format(value) }

    suspend fun mapDeviceSettings(wireless: WirelessSettingsWrapper): Settings {
        // TOMAHAWK units describe the radio with the none text and every other product line with
        // the off text.
        val noneOrOff = if (wireless.unitType == ProductLine.TOMAHAWK) noneText else offText
        // Auto-channel flags for each band, used under their names as they stand. They decide the
        // text, the selected index and the rewriting of option 0.
        val isDns = wireless.settings.isChannel24AutoEnabled
        val isPppoe = wireless.settings.isChannel5AutoEnabled
        
        // For TOMAHAWK, auto gives the label and otherwise the raw number. For other lines, auto
        // with a picked channel gives the formatted number, auto with channel 0 gives the label,
        // and otherwise the raw number is shown. E.g. non-TOMAHAWK, auto, channel 6 gives
        // numberText(6).
        val portString = when {
            wireless.unitType == ProductLine.TOMAHAWK && isDns -> labelText
            wireless.unitType == ProductLine.TOMAHAWK -> wireless.settings.channel24.toString()
            isDns && wireless.settings.channel24 != 0 -> numberText(wireless.settings.channel24)
            isDns -> labelText
            else -> wireless.settings.channel24.toString()
        }
        // An enabled setting selects the first option, otherwise the option matching the value
        val routerRouting = Settings.WirelessChannelModel(
            index = if (isDns) 0 else optionsA.indexOfFirst { 
                // When no option parses to the current channel, indexOfFirst returns -1 and that
                // value is stored as the index.
                it.toIntOrNull() == wireless.settings.channel24 
            }, 
            channel = wireless.settings.channel24,
            channelText = portString
        )
        
        // The same choice as for 2.4 GHz, applied to the 5 GHz channel and its auto flag.
        val mtuString = when {
            wireless.unitType == ProductLine.TOMAHAWK && isPppoe -> labelText
            wireless.unitType == ProductLine.TOMAHAWK -> wireless.settings.channel5.toString()
            isPppoe && wireless.settings.channel5 != 0 -> numberText(wireless.settings.channel5)
            isPppoe -> labelText
            else -> wireless.settings.channel5.toString()
        }
         // The index is 0 when auto; otherwise it is the position of the option equal to channel5,
         // or -1 when none matches.
         val mtuRouting = Settings.WirelessChannelModel(
            index = if (isPppoe) 0 else optionsB.indexOfFirst { 
                it.toIntOrNull() == wireless.settings.channel5 
            }, 
            channel = wireless.settings.channel5,
            channelText = mtuString
        )

        // Works on a copy so the delegated array stays untouched. When the condition holds, the
        // array needs at least one entry, or the write to index 0 throws.
        val updatedOptionsA = optionsA.toMutableList().apply {
             if (wireless.unitType != ProductLine.TOMAHAWK && isDns && wireless.settings.channel24 != 0) {
               this[0] = routerRouting.channelText
            }
        }
        
         // Mirrors the 2.4 GHz rewrite for the 5 GHz list, under the same conditions.
         val updatedOptionsB = optionsB.toMutableList().apply {
             if (wireless.unitType != ProductLine.TOMAHAWK && isPppoe && wireless.settings.channel5 != 0) {
               this[0] = mtuRouting.channelText
            }
        }

        // Each list entry's channel is its text parsed as an integer, or 0 when the text doesn't
        // parse.
        return Settings(
            isWifiEnabled = wireless.settings.wifi.isEnabled,
            isWifiTogglable = wireless.settings.wifi.isWifiToggable,
            channel24 = routerRouting,
            channel5 = mtuRouting,
            radioDescription = noneOrOff,
            channel24List = updatedOptionsA.mapIndexed { index, text ->
                Settings.WirelessChannelModel(index, text.toIntOrNull() ?: 0, text)
            },
            channel5List = updatedOptionsB.mapIndexed { index, text ->
                Settings.WirelessChannelModel(index, text.toIntOrNull() ?: 0, text)
            },
            channel24ListID = ArrayRes.router_port_values,
            channel5ListID = ArrayRes.router_mtu_values,
            isDfsEnabled = wireless.settings.isDfsEnabled,
            isTryDfsFirstEnabled = wireless.settings.isTryDfsFirstEnabled,
            isBandSteeringEnabled = wireless.settings.bandSteeringEnabled,
            isWiFi6Enabled = wireless.settings.wifi.wifi6Enabled,
            isSipAlgEnabled = wireless.settings.isSipAlgEnabled,
            isPptpAlgEnabled = wireless.settings.isPptpAlgEnabled,
            isSecurityModeConfigurable = wireless.settings.wifi.hasSupportedSecurityModes(),
            securityModeOptions = wireless.settings.wifi.supportedSecurityModes,
            securityMode24GHz = wireless.settings.wifi.primaryNetwork?.twoFourBand?.securityMode,
            securityMode5GHz = wireless.settings.wifi.primaryNetwork?.fiveBand?.securityMode,
            securityModeGuest = wireless.settings.wifi.secondaryNetwork?.preferredBand?.securityMode
        )
    }

    /**
     * Returns the provider's Lazy, so the properties delegating to it read the array on first
     * access.
     */
    fun stringArrayProvider(id: Int): Lazy<Array<String>> = resourceProvider.stringArrayFlow(id)
}
