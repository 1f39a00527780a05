/*
 * Holds a router's local settings in the router's own flat JSON shape and presents them through
 * the nested RouterSettings model. At construction, the flat SSID, password, suffix and enable
 * fields are turned into a fixed Wi-Fi structure: a primary network with a dual-band and a
 * dedicated 5 GHz band, plus a guest network with one dual-band. Channel numbers and "1"/"0"
 * strings are read as boolean flags. copy does the reverse, writing a generic WiFi model back into
 * the flat fields, and then carries the body properties over, because the generated data-class
 * copy does not include them.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.AmbientConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.DhcpConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.DisplayConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.DnsConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.PortForwardingConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.PppoeConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WanIpConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFi
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiRadioBand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Constructor properties map to the router's snake_case keys through SerialName; the "ssid" and
 * "password" keys hold the primary dual-band values that the other SSIDs are built from.
 */
@Serializable
data class TomahawkLocalUsersite(
    @SerialName("admin_username") val adminUsername: String,
    @SerialName("admin_pass") val adminPassword: String,
    @SerialName("channel_24") override val channel24: Int,
    @SerialName("channel_5") override val channel5: Int,
    @SerialName("software_version") override val softwareVersion: String? = null,
    @SerialName("dns_config") override val dnsConfig: DnsConfig,
    @SerialName("dhcp_config") override val dhcpConfig: DhcpConfig,
    @SerialName("port_forwarding_config") override val portForwardingConfig: PortForwardingConfig,
    @SerialName("dfs_enabled") val dfsEnabled: String? = null,
    @SerialName("try_dfs_first") val tryDfsFirst: String? = null,
    @SerialName("ssid") val ssidPrimaryDualBand: String,
    @SerialName("password") val passwordPrimary: String,
    @SerialName("standalone_5ghz_enabled") val isPrimaryDedicated5GhzEnabled: Boolean = false,
    @SerialName("guest_enabled") val isGuestDualBandEnabled: Boolean = false,
    @SerialName("guest_password") val passwordGuestDualBand: String? = null,
    @SerialName("ssid_suffix_guest") val ssidSuffixGuest: String? = null,
    @SerialName("ssid_suffix_5") val ssidSuffix5Ghz: String? = null,
    @SerialName("wifi_enabled") val wifiEnabled: Boolean? = null
) : RouterSettings {
    override var hardwareVersion: String? = null
    /**
     * Built once from the constructor values, which are all vals, so it cannot drift from them.
     * For example, ssid "Home" with both suffixes null gives a 5 GHz band named "Home_5" with
     * suffix "_5" and a guest network named "Home_Guest". The primary dual band is always enabled,
     * and Wi-Fi is reported as not toggleable.
     */
    override val wifi: WiFi = WiFi(
        networks = listOf(
            WiFiNetwork(
                type = WiFiNetwork.Type.PRIMARY,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.DUAL,
                        ssid = ssidPrimaryDualBand,
                        ssidSuffix = null,
                        password = passwordPrimary,
                        isSsidIncluded = false,
                        isEnabled = true,
                        securityMode = null
                    ),
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.FIVE,
                        ssid = "$ssidPrimaryDualBand${ssidSuffix5Ghz ?: "_5"}",
                        ssidSuffix = ssidSuffix5Ghz ?: "_5",
                        password = passwordPrimary,
                        isSsidIncluded = true,
                        isEnabled = isPrimaryDedicated5GhzEnabled,
                        securityMode = null
                    )
                )
            ),
            WiFiNetwork(
                type = WiFiNetwork.Type.GUEST,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.DUAL,
                        ssid = "$ssidPrimaryDualBand${ssidSuffixGuest ?: "_Guest"}",
                        ssidSuffix = null,
                        password = passwordGuestDualBand,
                        isSsidIncluded = false,
                        isEnabled = isGuestDualBandEnabled,
                        securityMode = null
                    )
                ),
                ssidSuffix = ssidSuffixGuest ?: "_Guest"
            )
        ),
        wifiEnabled = wifiEnabled,
        isWifiToggable = false,
        wifi6Enabled = null
    )
    /**
     * These body properties are not constructor parameters, so the generated copy resets them to
     * their initializers; the override copy below reassigns every one of them.
     */
    override var cloudId: String? = null
    override var name: String? = null
    override var ambientConfig: AmbientConfig? = null
    override var displayConfig: DisplayConfig? = null
    override var timezone: String? = null
    override var isp: String? = null
    override var bandSteeringEnabled: Boolean? = null
    override var isSipAlgEnabled: Boolean? = null
    override var isPptpAlgEnabled: Boolean? = null
    override var isUpnpEnabled: Boolean = false
    override var pppoeConfig: PppoeConfig? = null
    override var wanIpConfig: WanIpConfig? = null
    override var isPasswordHidden: Boolean = false

    // Channel 0 stands for automatic channel selection.
    override val isChannel24AutoEnabled: Boolean get() = channel24 == 0
    override val isChannel5AutoEnabled: Boolean get() = channel5 == 0

    // The router reports these flags as "1"/"0" strings.
    override val isDfsEnabled: Boolean? get() = dfsEnabled?.let { it == "1" }
    /**
     * Only "1" reads as true, and any other present string reads as false; an absent field stays
     * null.
     */
    override val isTryDfsFirstEnabled: Boolean? get() = tryDfsFirst?.let { it == "1" }

    /**
     * Maps the generic settings back onto the flat router fields. A null or missing entry in wifi,
     * or a null config argument, keeps the current value. Auto-channel flags are not stored here
     * because channel 0 already means auto; the remaining arguments go to the mutable properties
     * of the result, which also keeps this instance's other mutable properties.
     */
    override fun copy(
        name: String?, wifi: WiFi, channel24: Int, channel5: Int, isChannel24AutoEnabled: Boolean, isChannel5AutoEnabled: Boolean,
        dnsConfig: DnsConfig?, dhcpConfig: DhcpConfig?, portForwardingConfig: PortForwardingConfig?, timezone: String?,
        ambientConfig: AmbientConfig?, displayConfig: DisplayConfig?, isDfsEnabled: Boolean?, isTryDfsFirstEnabled: Boolean?,
        bandSteeringEnabled: Boolean?, isSipAlgEnabled: Boolean?, isPptpAlgEnabled: Boolean?
    ): RouterSettings {
        // The 5 GHz band is looked up through wifi.primaryNetwork again instead of primary; both
        // give the same network.
        val primary = wifi.primaryNetwork
        val dual = primary?.dualBand
        val dedicated5 = wifi.primaryNetwork?.dual5Band
        val guest = wifi.guestNetwork?.dualBand
        // Named arguments resolve to the generated constructor copy, so adminUsername,
        // adminPassword and softwareVersion carry over unchanged. Only the primary dual-band SSID
        // is stored. For the guest network and the 5 GHz band, only their suffixes are written
        // back, because their SSIDs are rebuilt from the suffixes. Channels are stored exactly as
        // given, so a caller wanting auto must pass 0. Unlike the configs, a null DFS flag clears
        // the stored string instead of keeping it; true becomes "1" and false becomes "0".
        // wifiEnabled also comes straight from the argument.
        val updated = copy(
            ssidPrimaryDualBand = dual?.ssid ?: ssidPrimaryDualBand,
            passwordPrimary = dual?.password ?: passwordPrimary,
            isPrimaryDedicated5GhzEnabled = dedicated5?.isEnabled ?: isPrimaryDedicated5GhzEnabled,
            isGuestDualBandEnabled = guest?.isEnabled ?: isGuestDualBandEnabled,
            passwordGuestDualBand = guest?.password ?: passwordGuestDualBand,
            ssidSuffixGuest = guest?.ssidSuffix ?: ssidSuffixGuest,
            ssidSuffix5Ghz = dedicated5?.ssidSuffix ?: ssidSuffix5Ghz,
            dnsConfig = dnsConfig ?: this.dnsConfig,
            dhcpConfig = dhcpConfig ?: this.dhcpConfig,
            portForwardingConfig = portForwardingConfig ?: this.portForwardingConfig,
            channel24 = channel24,
            channel5 = channel5,
            dfsEnabled = isDfsEnabled?.let { if (it) "1" else "0" },
            tryDfsFirst = isTryDfsFirstEnabled?.let { if (it) "1" else "0" },
            wifiEnabled = wifi.wifiEnabled
        )
        // hardwareVersion, cloudId, isp, UPnP, PPPoE, WAN IP and password-hidden come from this
        // instance. name, timezone, band steering, SIP ALG and PPTP ALG take the argument
        // directly, so passing null clears them, while ambient and display configs fall back to
        // the current value.
        updated.hardwareVersion = hardwareVersion
        updated.cloudId = cloudId
        updated.name = name
        updated.ambientConfig = ambientConfig ?: this.ambientConfig
        updated.displayConfig = displayConfig ?: this.displayConfig
        updated.timezone = timezone
        updated.isp = isp
        updated.bandSteeringEnabled = bandSteeringEnabled
        updated.isSipAlgEnabled = isSipAlgEnabled
        updated.isPptpAlgEnabled = isPptpAlgEnabled
        updated.isUpnpEnabled = isUpnpEnabled
        updated.pppoeConfig = pppoeConfig
        updated.wanIpConfig = wanIpConfig
        updated.isPasswordHidden = isPasswordHidden
        return updated
    }

    /**
     * Returns a fresh instance decoded from this instance's own encoding under the given Json
     * settings, so any property that the encoding leaves out takes its declared initializer in the
     * result.
     */
    override fun updatedWith(json: Json): RouterSettings {
        return json.decodeFromString(serializer(), json.encodeToString(
            serializer(),
            this
        ))
    }

    /**
     * Encoding this class produces a JSON object, which is why the cast holds; its keys are the
     * serial names, such as "channel_24", not the Kotlin property names.
     */
    override fun getWidgetsMap(json: Json): Map<String, JsonElement> {
        return json.encodeToJsonElement(serializer(), this) as JsonObject
    }
}
