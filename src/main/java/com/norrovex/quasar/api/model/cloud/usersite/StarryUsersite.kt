/*
 * Models one router site as stored in the cloud, mapping its flat JSON layout onto the
 * RouterSettings interface the rest of the app reads. kotlinx.serialization decodes the snake_case
 * keys into constructor fields, and the body property wifi derives a nested, two-network structure
 * from the flat SSID, password and suffix fields. Edits flow the other way: copy takes a nested
 * WiFi plus other settings, folds them back into flat fields and builds a new instance through
 * copyWith, which re-runs every body initializer. updatedWith and getWidgetsMap both use the same
 * generated serializer, so changing a SerialName changes both the wire format and the widget map
 * keys.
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
 * Constructor parameters without a default must be present in the payload or decoding fails. These
 * are the id, both channels, the DNS, DHCP, port forwarding, PPPoE and WAN IP configs, ssid and
 * password. The other parameters fall back to their defaults when the key is absent. For example,
 * with ssid "Home" and both suffixes absent, the derived wifi holds a dual band "Home", a 5 GHz
 * band "Home_5" and a guest network "Home_Guest".
 */
@Serializable
class StarryUsersite(
    @SerialName("_id")
    override val cloudId: String,
    override val name: String? = null,
    override val isp: String? = null,
    @SerialName("timezone")
    override val timezone: String? = null,
    @SerialName("channel_24")
    override val channel24: Int,
    @SerialName("channel_5")
    override val channel5: Int,
    @SerialName("channel_24_auto")
    override val isChannel24AutoEnabled: Boolean = true,
    @SerialName("channel_5_auto")
    override val isChannel5AutoEnabled: Boolean = true,
    @SerialName("software_version")
    override val softwareVersion: String? = null,
    @SerialName("dns_config")
    override val dnsConfig: DnsConfig,
    @SerialName("dhcp_config")
    override val dhcpConfig: DhcpConfig,
    @SerialName("port_forwarding_config")
    override val portForwardingConfig: PortForwardingConfig,
    @SerialName("ambient_config")
    override val ambientConfig: AmbientConfig? = null,
    @SerialName("display")
    override val displayConfig: DisplayConfig? = null,
    @SerialName("band_steering_enabled")
    override val bandSteeringEnabled: Boolean? = null,
    @SerialName("upnp_enabled")
    override val isUpnpEnabled: Boolean = false,
    @SerialName("pppoe_config")
    override val pppoeConfig: PppoeConfig,
    @SerialName("wan_ip_config")
    override val wanIpConfig: WanIpConfig,
    @SerialName("provisioned")
    val provisioned: Boolean = false,
    @SerialName("bridge_mode_enabled")
    val bridgeModeEnabled: Boolean = false,
    @SerialName("security_code")
    val securityCode: String? = null,
    @SerialName("ssid")
    val ssidPrimaryDualBand: String,
    @SerialName("password")
    val passwordPrimary: String,
    @SerialName("standalone_5ghz_enabled")
    val isPrimaryDedicated5GhzEnabled: Boolean = false,
    @SerialName("guest_enabled")
    val isGuestDualBandEnabled: Boolean = false,
    @SerialName("guest_password")
    val passwordGuestDualBand: String? = null,
    @SerialName("ssid_suffix_guest")
    val ssidSuffixGuest: String? = null,
    @SerialName("ssid_suffix_5")
    val ssidSuffix5Ghz: String? = null,
    @SerialName("wifi_enabled")
    private val wifiEnabled: Boolean? = null,
    @SerialName("ax_enabled")
    val wifi6Enabled: Boolean? = null,
) : RouterSettings {
    // Unlike the constructor keys, this key is camelCase. The value stays null unless the decoded
    // payload carries it. Because it is not a constructor parameter, any instance built through
    // copyWith has it null again.
    @SerialName("hardwareVersion")
    override val hardwareVersion: String? = null

    // Built from the flat ssid/password fields unless the payload carries its own wifi object
    @SerialName("wifi")
    override val wifi: WiFi = WiFi(
        listOf(
            WiFiNetwork(
                type = WiFiNetwork.Type.PRIMARY,
                radioBands = listOf(
                    WiFiRadioBand(
                        type        = WiFiRadioBand.Type.DUAL,
                        ssid        = ssidPrimaryDualBand,
                        ssidSuffix  = null,
                        password    = passwordPrimary,
                        isSsidIncluded = false,
                        isEnabled   = true,
                    ),
                    WiFiRadioBand(
                        type        = WiFiRadioBand.Type.FIVE,
                        ssid        = ssidPrimaryDualBand + (ssidSuffix5Ghz ?: "_5"),
                        ssidSuffix  = ssidSuffix5Ghz ?: "_5",
                        password    = passwordPrimary,
                        isSsidIncluded = true,
                        isEnabled   = isPrimaryDedicated5GhzEnabled,
                    ),
                ),
            ),
            WiFiNetwork(
                type       = WiFiNetwork.Type.GUEST,
                radioBands = listOf(
                    WiFiRadioBand(
                        type        = WiFiRadioBand.Type.DUAL,
                        ssid        = ssidPrimaryDualBand + (ssidSuffixGuest ?: "_Guest"),
                        ssidSuffix  = null,
                        password    = passwordGuestDualBand,
                        isSsidIncluded = false,
                        isEnabled   = isGuestDualBandEnabled,
                    ),
                ),
                ssidSuffix = ssidSuffixGuest ?: "_Guest",
            ),
        ),
        wifiEnabled,
        true,
        wifi6Enabled,
    )

    // Like hardwareVersion, both DFS flags are set only by decoding and are null when the payload
    // omits the key. Copies made through copyWith reset them to null.
    @SerialName("isDfsEnabled")
    override val isDfsEnabled: Boolean? = null

    @SerialName("isTryDfsFirstEnabled")
    override val isTryDfsFirstEnabled: Boolean? = null

    // Non-null with a default of false, so an absent key reads as false rather than as unknown.
    @SerialName("isPasswordHidden")
    override val isPasswordHidden: Boolean = false

    // Like the DFS flags, both ALG switches come only from decoding. They read as null when the
    // key is absent and in any instance built by copyWith.
    @SerialName("isSipAlgEnabled")
    override val isSipAlgEnabled: Boolean? = null

    @SerialName("isPptpAlgEnabled")
    override val isPptpAlgEnabled: Boolean? = null

    // Encodes this instance with the supplied Json and decodes the text straight back. The result
    // is a fresh StarryUsersite shaped by whatever that Json configuration writes and reads, and
    // it equals this one because equality uses cloudId alone.
    override fun updatedWith(json: Json): RouterSettings =
        json.decodeFromString(StarryUsersite.serializer(), json.encodeToString(StarryUsersite.serializer(), this))

    // Converts an interface-level edit back into this class's flat fields. WiFi bands are looked
    // up by role, and each value found in the new structure wins. A missing network or band keeps
    // the current field, so a WiFi with no guest network leaves the guest settings as they were.
    // name, timezone, ambientConfig, displayConfig and bandSteeringEnabled have no fallback, so
    // passing null clears them.
    override fun copy(
        name: String?,
        wifi: WiFi,
        channel24: Int,
        channel5: Int,
        isChannel24AutoEnabled: Boolean,
        isChannel5AutoEnabled: Boolean,
        dnsConfig: DnsConfig?,
        dhcpConfig: DhcpConfig?,
        portForwardingConfig: PortForwardingConfig?,
        timezone: String?,
        ambientConfig: AmbientConfig?,
        displayConfig: DisplayConfig?,
        isDfsEnabled: Boolean?,
        isTryDfsFirstEnabled: Boolean?,
        bandSteeringEnabled: Boolean?,
        isSipAlgEnabled: Boolean?,
        isPptpAlgEnabled: Boolean?,
    ): RouterSettings {
        // Each step of this chain is nullable. A null anywhere along it sends the dependent values
        // below to their current-field fallbacks.
        val primaryNetwork = wifi.primaryNetwork
        val primaryBand = primaryNetwork?.dualBand
        val primary5GhzBand = primaryNetwork?.dual5Band
        val guestBand = wifi.guestNetwork?.dualBand

        // Example: a primary band with ssid "Home" and a null password gives ssid "Home" and keeps
        // the old passwordPrimary. A null primary band keeps both old values.
        val ssid = primaryBand?.ssid ?: this.ssidPrimaryDualBand
        val password = primaryBand?.password ?: this.passwordPrimary
        val standalone5GhzEnabled = primary5GhzBand?.isEnabled ?: this.isPrimaryDedicated5GhzEnabled
        val guestEnabled = guestBand?.isEnabled ?: this.isGuestDualBandEnabled
        val guestPassword = guestBand?.password ?: this.passwordGuestDualBand
        // The wifi initializer leaves ssidSuffix null on the guest dual band and puts the suffix
        // on the network instead. A WiFi taken from this class therefore yields null here and
        // keeps the current field. For 5 GHz the initializer fills in "_5", so a stored null
        // suffix comes back as an explicit "_5".
        val ssidSuffixGuest = guestBand?.ssidSuffix ?: this.ssidSuffixGuest
        val ssidSuffix5 = primary5GhzBand?.ssidSuffix ?: this.ssidSuffix5Ghz

        // These three configs are nullable in the interface but required here. A null keeps the
        // current config rather than clearing it.
        val finalDns = dnsConfig ?: this.dnsConfig
        val finalDhcp = dhcpConfig ?: this.dhcpConfig
        val finalPfwd = portForwardingConfig ?: this.portForwardingConfig
        // wifiEnabled is taken as is, with no fallback, so a WiFi carrying null clears the stored
        // flag. wifi6Enabled on the next line falls back to the current value instead.
        val finalWifiEnabled = wifi.wifiEnabled
        val finalWifi6 = wifi.wifi6Enabled ?: this.wifi6Enabled

        // The new instance keeps cloudId, isp, software version, UPnP, PPPoE, WAN IP,
        // provisioning, bridge mode and security code through copyWith's defaults. Its wifi
        // property is rebuilt from the flat values passed here, not from the WiFi argument itself.
        return copyWith(
            name                           = name,
            timezone                       = timezone,
            channel24                      = channel24,
            channel5                       = channel5,
            isChannel24AutoEnabled         = isChannel24AutoEnabled,
            isChannel5AutoEnabled          = isChannel5AutoEnabled,
            dnsConfig                      = finalDns,
            dhcpConfig                     = finalDhcp,
            portForwardingConfig           = finalPfwd,
            ambientConfig                  = ambientConfig,
            displayConfig                  = displayConfig,
            bandSteeringEnabled            = bandSteeringEnabled,
            ssidPrimaryDualBand            = ssid,
            passwordPrimary                = password,
            isPrimaryDedicated5GhzEnabled  = standalone5GhzEnabled,
            isGuestDualBandEnabled         = guestEnabled,
            passwordGuestDualBand          = guestPassword,
            ssidSuffixGuest                = ssidSuffixGuest,
            ssidSuffix5Ghz                 = ssidSuffix5,
            wifiEnabled                    = finalWifiEnabled,
            wifi6Enabled                   = finalWifi6,
        )
    }

    // The generated serializer writes a class as a JSON object, so the cast holds. The map keys
    // are serial names such as "_id" and "channel_24". Which default-valued entries appear depends
    // on the Json configuration passed in.
    override fun getWidgetsMap(json: Json): Map<String, JsonElement> {
        return json.encodeToJsonElement(StarryUsersite.serializer(), this) as JsonObject
    }

    // A named-argument copy covering every constructor field. Each parameter defaults to the
    // current value, so callers name only what changes. Body properties such as hardwareVersion
    // and the DFS and ALG flags are not parameters, so they return to their initializers. The wifi
    // property is recomputed from the resulting flat fields.
    fun copyWith(
        cloudId: String = this.cloudId,
        name: String? = this.name,
        isp: String? = this.isp,
        timezone: String? = this.timezone,
        channel24: Int = this.channel24,
        channel5: Int = this.channel5,
        isChannel24AutoEnabled: Boolean = this.isChannel24AutoEnabled,
        isChannel5AutoEnabled: Boolean = this.isChannel5AutoEnabled,
        softwareVersion: String? = this.softwareVersion,
        dnsConfig: DnsConfig = this.dnsConfig,
        dhcpConfig: DhcpConfig = this.dhcpConfig,
        portForwardingConfig: PortForwardingConfig = this.portForwardingConfig,
        ambientConfig: AmbientConfig? = this.ambientConfig,
        displayConfig: DisplayConfig? = this.displayConfig,
        bandSteeringEnabled: Boolean? = this.bandSteeringEnabled,
        isUpnpEnabled: Boolean = this.isUpnpEnabled,
        pppoeConfig: PppoeConfig = this.pppoeConfig,
        wanIpConfig: WanIpConfig = this.wanIpConfig,
        provisioned: Boolean = this.provisioned,
        bridgeModeEnabled: Boolean = this.bridgeModeEnabled,
        securityCode: String? = this.securityCode,
        ssidPrimaryDualBand: String = this.ssidPrimaryDualBand,
        passwordPrimary: String = this.passwordPrimary,
        isPrimaryDedicated5GhzEnabled: Boolean = this.isPrimaryDedicated5GhzEnabled,
        isGuestDualBandEnabled: Boolean = this.isGuestDualBandEnabled,
        passwordGuestDualBand: String? = this.passwordGuestDualBand,
        ssidSuffixGuest: String? = this.ssidSuffixGuest,
        ssidSuffix5Ghz: String? = this.ssidSuffix5Ghz,
        wifiEnabled: Boolean? = this.wifiEnabled,
        wifi6Enabled: Boolean? = this.wifi6Enabled,
    ): StarryUsersite = StarryUsersite(
        cloudId                        = cloudId,
        name                           = name,
        isp                            = isp,
        timezone                       = timezone,
        channel24                      = channel24,
        channel5                       = channel5,
        isChannel24AutoEnabled         = isChannel24AutoEnabled,
        isChannel5AutoEnabled          = isChannel5AutoEnabled,
        softwareVersion                = softwareVersion,
        dnsConfig                      = dnsConfig,
        dhcpConfig                     = dhcpConfig,
        portForwardingConfig           = portForwardingConfig,
        ambientConfig                  = ambientConfig,
        displayConfig                  = displayConfig,
        bandSteeringEnabled            = bandSteeringEnabled,
        isUpnpEnabled                  = isUpnpEnabled,
        pppoeConfig                    = pppoeConfig,
        wanIpConfig                    = wanIpConfig,
        provisioned                    = provisioned,
        bridgeModeEnabled              = bridgeModeEnabled,
        securityCode                   = securityCode,
        ssidPrimaryDualBand            = ssidPrimaryDualBand,
        passwordPrimary                = passwordPrimary,
        isPrimaryDedicated5GhzEnabled  = isPrimaryDedicated5GhzEnabled,
        isGuestDualBandEnabled         = isGuestDualBandEnabled,
        passwordGuestDualBand          = passwordGuestDualBand,
        ssidSuffixGuest                = ssidSuffixGuest,
        ssidSuffix5Ghz                 = ssidSuffix5Ghz,
        wifiEnabled                    = wifiEnabled,
        wifi6Enabled                   = wifi6Enabled,
    )

    // Equality and the hash use only cloudId, so an edited copy of a site equals the original.
    // Sets, map keys and equals-based change checks treat the two as a single element.
    override fun equals(other: Any?): Boolean =
        this === other || (other is StarryUsersite && cloudId == other.cloudId)

    override fun hashCode(): Int = cloudId.hashCode()

    // Lists every constructor field, including the private wifiEnabled, but none of the body
    // properties such as wifi or hardwareVersion.
    override fun toString(): String =
        "StarryUsersite(cloudId=$cloudId, name=$name, isp=$isp, timezone=$timezone, " +
        "channel24=$channel24, channel5=$channel5, isChannel24AutoEnabled=$isChannel24AutoEnabled, " +
        "isChannel5AutoEnabled=$isChannel5AutoEnabled, softwareVersion=$softwareVersion, " +
        "dnsConfig=$dnsConfig, dhcpConfig=$dhcpConfig, portForwardingConfig=$portForwardingConfig, " +
        "ambientConfig=$ambientConfig, displayConfig=$displayConfig, bandSteeringEnabled=$bandSteeringEnabled, " +
        "isUpnpEnabled=$isUpnpEnabled, pppoeConfig=$pppoeConfig, wanIpConfig=$wanIpConfig, " +
        "provisioned=$provisioned, bridgeModeEnabled=$bridgeModeEnabled, securityCode=$securityCode, " +
        "ssidPrimaryDualBand=$ssidPrimaryDualBand, passwordPrimary=$passwordPrimary, " +
        "isPrimaryDedicated5GhzEnabled=$isPrimaryDedicated5GhzEnabled, " +
        "isGuestDualBandEnabled=$isGuestDualBandEnabled, passwordGuestDualBand=$passwordGuestDualBand, " +
        "ssidSuffixGuest=$ssidSuffixGuest, ssidSuffix5Ghz=$ssidSuffix5Ghz, wifiEnabled=$wifiEnabled, " +
        "wifi6Enabled=$wifi6Enabled)"
}
