/*
 * Maps the cloud's flat station document onto the shared RouterSettings view. The getters read the
 * starry block and turn "1"/"0" flags and missing channels into booleans and 0. wifi rebuilds the
 * primary and guest networks from the ssid fields; e.g. ssid "Home" with no suffixes gives a 5 GHz
 * band "Home_5" and, unless guestSsid is set, a guest band "Home_Guest". copy writes an edited
 * RouterSettings back into starry. Everything the document does not hold comes back null or false.
 * updatedWith and getWidgetsMap both go through this class's own serializer.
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
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A Tomahawk station's settings as the cloud reports them (GET tomahawk/settings). They are read
 * only: changes go to the station over the local API ([TomahawkLocalUsersite]). Flags inside
 * [starry] are "1"/"0" strings, as the station writes them.
 */
@Serializable
data class TomahawkRemoteSettings(
    @SerialName("_id") override val cloudId: String,
    @SerialName("user_id") val userId: String? = null,
    val serial: String,
    @SerialName("online") val isOnline: Boolean = false,
    val updated: Instant? = null,
    val starry: Starry,
    @SerialName("channel_24_fields") val channel24Fields: Channel24Fields,
) : RouterSettings {

    /**
     * The station's own field block. lanIp and the admin credentials are required, so a document
     * without them fails to decode; every other field may be absent.
     */
    @Serializable
    data class Starry(
        @SerialName("5ghz_enabled") val fiveGHzEnabled: String? = null,
        @SerialName("guest_enabled") val guestEnabled: String? = null,
        @SerialName("lan_ip") val lanIp: String,
        val ssid: String? = null,
        @SerialName("ssid_pass") val ssidPass: String? = null,
        @SerialName("guest_ssid") val guestSsid: String? = null,
        @SerialName("guest_ssid_pass") val guestSsidPass: String? = null,
        @SerialName("admin_pass") val adminPass: String,
        @SerialName("admin_username") val adminUsername: String,
        @SerialName("wifi_enabled") val wifiEnabled: String? = null,
        @SerialName("channel_5") val channel5: Int? = null,
        @SerialName("channel_24") val channel24: Int? = null,
        @SerialName("ssid_suffix_5") val fiveGhZSsidSuffix: String? = null,
        @SerialName("ssid_suffix_guest") val guestSsidSuffix: String? = null,
        @SerialName("software_version") val softwareVersion: String? = null,
        @SerialName("uboot_version") val ubootVersion: String? = null,
        val environment: String? = null,
        @SerialName("dfs_enabled") val dfsEnabled: String? = null,
        @SerialName("try_dfs_first") val tryDfsFirst: String? = null,
    )

    /**
     * The 2.4 GHz DHCP values; all five fields are required in the document.
     */
    @Serializable
    data class Channel24Fields(
        @SerialName("dhcp_gateway") val dhcpGateway: String,
        @SerialName("dhcp_ip_pool_start") val dhcpIpPoolStart: String,
        @SerialName("dhcp_ip_pool_end") val dhcpIpPoolEnd: String,
        @SerialName("dhcp_netmask") val dhcpNetmask: String,
        @SerialName("dhcp_lease_time") val dhcpLeaseTime: Long,
    )

    /**
     * The cloud document carries no name, ISP, timezone or hardware version, so these getters
     * always return null.
     */
    override val name: String? get() = null
    override val isp: String? get() = null
    override val timezone: String? get() = null

    // Channel 0 stands for automatic channel selection.
    override val channel24: Int get() = starry.channel24 ?: 0
    override val channel5: Int get() = starry.channel5 ?: 0
    /**
     * Auto mode is derived from the channel, not stored: a missing channel reads as 0 and
     * therefore as automatic.
     */
    override val isChannel24AutoEnabled: Boolean get() = channel24 == 0
    override val isChannel5AutoEnabled: Boolean get() = channel5 == 0
    override val softwareVersion: String? get() = starry.softwareVersion
    override val hardwareVersion: String? get() = null

    /** Built from the flat ssid fields, like [TomahawkLocalUsersite.wifi]. */
    @Transient
    override val wifi: WiFi = WiFi(
        networks = listOf(
            WiFiNetwork(
                type = WiFiNetwork.Type.PRIMARY,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.DUAL,
                        ssid = starry.ssid,
                        password = starry.ssidPass,
                        isSsidIncluded = false,
                        isEnabled = true,
                    ),
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.FIVE,
                        ssid = "${starry.ssid}${starry.fiveGhZSsidSuffix ?: "_5"}",
                        ssidSuffix = starry.fiveGhZSsidSuffix ?: "_5",
                        password = starry.ssidPass,
                        isSsidIncluded = true,
                        isEnabled = starry.fiveGHzEnabled == "1",
                    ),
                ),
            ),
            WiFiNetwork(
                type = WiFiNetwork.Type.GUEST,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.DUAL,
                        ssid = starry.guestSsid ?: "${starry.ssid}${starry.guestSsidSuffix ?: "_Guest"}",
                        password = starry.guestSsidPass,
                        isSsidIncluded = false,
                        isEnabled = starry.guestEnabled == "1",
                    ),
                ),
                ssidSuffix = starry.guestSsidSuffix ?: "_Guest",
            ),
        ),
        wifiEnabled = starry.wifiEnabled?.let { it == "1" },
    )

    /**
     * None of these configurations is part of the cloud document, so each always reads as null,
     * and UPnP and password hiding always read as false.
     */
    override val dnsConfig: DnsConfig? get() = null
    override val dhcpConfig: DhcpConfig? get() = null
    override val portForwardingConfig: PortForwardingConfig? get() = null
    override val ambientConfig: AmbientConfig? get() = null
    override val displayConfig: DisplayConfig? get() = null
    override val pppoeConfig: PppoeConfig? get() = null
    override val wanIpConfig: WanIpConfig? get() = null
    override val bandSteeringEnabled: Boolean? get() = null
    override val isUpnpEnabled: Boolean get() = false
    override val isPasswordHidden: Boolean get() = false
    override val isSipAlgEnabled: Boolean? get() = null
    override val isPptpAlgEnabled: Boolean? get() = null

    // The station reports these flags as "1"/"0" strings.
    override val isDfsEnabled: Boolean? get() = starry.dfsEnabled?.let { it == "1" }
    /**
     * As with isDfsEnabled, "1" gives true, any other string gives false, and a missing field
     * gives null.
     */
    override val isTryDfsFirstEnabled: Boolean? get() = starry.tryDfsFirst?.let { it == "1" }
    /**
     * An alias that always has the same value as isTryDfsFirstEnabled.
     */
    val isTryDfsFirst: Boolean? get() = isTryDfsFirstEnabled

    /**
     * Maps the generic settings back onto the flat fields: the primary and guest ssids and
     * passwords, the 5 GHz and guest toggles, the channels and the DFS flags.
     */
    override fun copy(
        name: String?, wifi: WiFi, channel24: Int, channel5: Int, isChannel24AutoEnabled: Boolean, isChannel5AutoEnabled: Boolean,
        dnsConfig: DnsConfig?, dhcpConfig: DhcpConfig?, portForwardingConfig: PortForwardingConfig?, timezone: String?,
        ambientConfig: AmbientConfig?, displayConfig: DisplayConfig?, isDfsEnabled: Boolean?, isTryDfsFirstEnabled: Boolean?,
        bandSteeringEnabled: Boolean?, isSipAlgEnabled: Boolean?, isPptpAlgEnabled: Boolean?
    ): RouterSettings {
        // Each network and band is optional: when the edited wifi lacks one, the ?: fallbacks
        // below keep the stored starry values.
        val dual = wifi.primaryNetwork?.dualBand
        val dedicated5 = wifi.primaryNetwork?.dual5Band
        val guest = wifi.guestNetwork?.dualBand
        // This is the data-class copy with only starry replaced, so cloudId, serial, online state
        // and channel24Fields carry over. Toggles go back as "1"/"0"; e.g. a disabled guest band
        // writes guestEnabled = "0". Channels are written as given, so 0 stores automatic
        // selection. The DFS flags are taken as passed, so null clears them.
        return copy(
            starry = starry.copy(
                ssid = dual?.ssid ?: starry.ssid,
                ssidPass = dual?.password ?: starry.ssidPass,
                fiveGHzEnabled = dedicated5?.let { if (it.isEnabled) "1" else "0" } ?: starry.fiveGHzEnabled,
                guestEnabled = guest?.let { if (it.isEnabled) "1" else "0" } ?: starry.guestEnabled,
                guestSsid = guest?.ssid ?: starry.guestSsid,
                guestSsidPass = guest?.password ?: starry.guestSsidPass,
                fiveGhZSsidSuffix = dedicated5?.ssidSuffix ?: starry.fiveGhZSsidSuffix,
                channel24 = channel24,
                channel5 = channel5,
                dfsEnabled = isDfsEnabled?.let { if (it) "1" else "0" },
                tryDfsFirst = isTryDfsFirstEnabled?.let { if (it) "1" else "0" },
                wifiEnabled = wifi.wifiEnabled?.let { if (it) "1" else "0" } ?: starry.wifiEnabled,
            ),
        )
    }

    override fun updatedWith(json: Json): RouterSettings =
        json.decodeFromString(serializer(), json.encodeToString(serializer(), this))

    override fun getWidgetsMap(json: Json): Map<String, JsonElement> =
        json.encodeToJsonElement(serializer(), this) as JsonObject
}
