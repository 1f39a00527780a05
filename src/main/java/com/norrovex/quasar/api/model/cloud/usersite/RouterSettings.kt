/*
 * Models router settings as kotlinx.serialization data classes and gathers them behind the
 * RouterSettings interface. Wi-Fi data nests in two levels of maps: networks keyed by
 * WiFiNetwork.Type, each holding radio bands keyed by WiFiRadioBand.Type. The list-based
 * constructors and copy helpers re-key their input by type, so each map holds one entry per type.
 * Each object computes its @Transient list views from its map when it is built, so those lists
 * always match the map. The interface exposes read-only settings plus copy, getWidgetsMap and
 * updatedWith, which implementing classes provide.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

interface RouterSettings {
    /**
     * Wi-Fi settings as they appear under the serial names below. Every field has a default, so a
     * JSON object missing any key still decodes, for example `{}` gives no networks, null enabled
     * flags and no security modes.
     */
    @Serializable
    data class WiFi(
        @SerialName("networks") val networkMap: Map<WiFiNetwork.Type, WiFiNetwork> = emptyMap(),
        @SerialName("wifi_enabled") val wifiEnabled: Boolean? = null,
        @SerialName("wifi_toggable") val isWifiToggable: Boolean = false,
        @SerialName("wifi_6_enabled") val wifi6Enabled: Boolean? = null,
        @SerialName("supported_security_modes") val supportedSecurityModes: Set<SecurityMode> = emptySet(),
    ) {
        /**
         * Built once from networkMap at construction and left out of serialization. Its order
         * follows the map's entries, not any sort index.
         */
        @Transient
        val networks = networkMap.values.toList()

        /**
         * False both for an explicit empty set and when "supported_security_modes" is absent,
         * since the default is an empty set.
         */
        fun hasSupportedSecurityModes(): Boolean = supportedSecurityModes.isNotEmpty()

        /**
         * Takes a list instead of a map and keys it by each network's type. If two networks share
         * a type, the later one wins: [PRIMARY a, PRIMARY b] gives {PRIMARY: b} and networks [b].
         */
        constructor(
            networks: List<WiFiNetwork>,
            wifiEnabled: Boolean? = null,
            isWifiToggable: Boolean = false,
            wifi6Enabled: Boolean? = null,
            supportedSecurityModes: Set<SecurityMode> = emptySet(),
        ) : this(
            networks.associateBy { it.type },
            wifiEnabled,
            isWifiToggable,
            wifi6Enabled,
            supportedSecurityModes,
        )

        // Rebuilds the network map from a list; supported security modes are carried over
        fun copyWithNetworks(
            networks: List<WiFiNetwork>,
            wifiEnabled: Boolean? = this.wifiEnabled,
            isWifiToggable: Boolean = this.isWifiToggable,
            wifi6Enabled: Boolean? = this.wifi6Enabled,
        ): WiFi {
            // supportedSecurityModes is taken from this instance, so the copy keeps the same set and
            // hasSupportedSecurityModes() keeps its value.
            return WiFi(
                networkMap = networks.associateBy { it.type },
                wifiEnabled = wifiEnabled,
                isWifiToggable = isWifiToggable,
                wifi6Enabled = wifi6Enabled,
                supportedSecurityModes = supportedSecurityModes,
            )
        }
    }

    /**
     * One network under Wi-Fi. Its type is also its key in WiFi.networkMap, and its bands are
     * keyed by band type the same way.
     */
    @Serializable
    data class WiFiNetwork(
        val type: Type,
        @SerialName("radio_bands") val radioBandMap: Map<WiFiRadioBand.Type, WiFiRadioBand> = emptyMap(),
        @SerialName("ssid_suffix") val ssidSuffix: String? = null,
    ) {
        /**
         * Computed from radioBandMap when the object is built and not serialized, so it matches
         * the map it came from.
         */
        @Transient
        val radioBands = radioBandMap.values.toList()

        /**
         * Keys the list by band type, so a later band of the same type replaces an earlier one.
         */
        constructor(
            type: Type,
            radioBands: List<WiFiRadioBand>,
            ssidSuffix: String? = null,
        ) : this(
            type,
            radioBands.associateBy { it.type },
            ssidSuffix,
        )

        /**
         * As with WiFi.copyWithNetworks, every field is carried over; the only other field
         * is ssidSuffix.
         */
        fun copyWithRadioBands(
            type: Type = this.type,
            radioBands: List<WiFiRadioBand>,
            ssidSuffix: String? = this.ssidSuffix,
        ): WiFiNetwork {
            // Goes through the list constructor, so the new bands are re-keyed and radioBands is
            // rebuilt for the copy.
            return WiFiNetwork(type, radioBands, ssidSuffix)
        }

        /**
         * Its serial names are the JSON keys of the "networks" object, for example {"primary":
         * {...}, "guest": {...}}. sortIndex puts PRIMARY (0) before GUEST (1) in ascending order.
         */
        @Serializable
        enum class Type(val sortIndex: Int) {
            @SerialName("primary")
            PRIMARY(0),

            @SerialName("guest")
            GUEST(1),
        }
    }

    /**
     * One radio band of a network. When a key is absent, isSsidIncluded defaults to true while
     * isToggable and isEnabled default to false, and the SSID, password and security mode stay
     * null.
     */
    @Serializable
    data class WiFiRadioBand(
        val type: Type,
        val ssid: String? = null,
        @SerialName("ssid_suffix") val ssidSuffix: String? = null,
        @SerialName("ssid_included") val isSsidIncluded: Boolean = true,
        val password: String? = null,
        @SerialName("toggable") val isToggable: Boolean = false,
        @SerialName("enabled") val isEnabled: Boolean = false,
        @SerialName("security_mode") val securityMode: SecurityMode? = null,
    ) {
        /**
         * Its serial names are the keys of a network's "radio_bands" object and must match
         * exactly, for example "5GHz". sortIndex orders the bands from TWO_FOUR (0) to
         * ARTIFICIAL_DUAL (4).
         */
        @Serializable
        enum class Type(val sortIndex: Int) {
            @SerialName("2.4GHz")
            TWO_FOUR(0),

            @SerialName("5GHz")
            FIVE(1),

            @SerialName("6GHz")
            SIX(2),

            @SerialName("dualband")
            DUAL(3),

            @SerialName("artificial_dualband")
            ARTIFICIAL_DUAL(4),
        }
    }

    /**
     * "static" has no default, so decoding fails without it. The address fields stay null when
     * absent.
     */
    @Serializable
    data class WanIpConfig(
        @SerialName("static") val static: Boolean,
        @SerialName("static_ip") val staticIp: String? = null,
        val netmask: String? = null,
        val gateway: String? = null,
    )

    /**
     * "items" has no default and must be present, even if empty. enabled stays null when
     * "port_forwarding_enabled" is absent.
     */
    @Serializable
    data class PortForwardingConfig(
        val items: List<PortForwardingItem>,
        @SerialName("port_forwarding_enabled") val enabled: Boolean? = null,
    )

    /**
     * port, localIpAddress, localPort and protocol have no defaults, so decoding fails without
     * them. For portRangeValue, port 8080 with portRange 3 gives 8080..8082. A null, 0 or negative
     * portRange is coerced to a span of one, giving 8080..8080.
     */
    @Serializable
    data class PortForwardingItem(
        val name: String? = null,
        val comment: String? = null,
        val port: Int,
        @SerialName("port_range") val portRange: Int? = null,
        @SerialName("local_ip_address") val localIpAddress: String,
        @SerialName("local_port") val localPort: Int,
        val protocol: String,
    ) {
        // Inclusive range of ports starting at [port] and spanning [portRange] ports
        @Transient
        val portRangeValue =
            IntRange(
                port,
                port + ((portRange ?: 0) - 1).coerceAtLeast(0),
            )
    }

    /**
     * Only "enabled" is required. The credentials stay null when absent.
     */
    @Serializable
    data class PppoeConfig(
        @SerialName("enabled") val enabled: Boolean,
        val username: String? = null,
        val password: String? = null,
    )

    /**
     * servers stays null when "dns_servers" is absent, which differs from an explicit empty list.
     */
    @Serializable
    data class DnsConfig(
        @SerialName("static") val static: Boolean,
        @SerialName("dns_servers") val servers: List<String>? = null,
    )

    /**
     * Every address field and "static_assignments" must be present. leaseTime is 0 only when
     * "lease_time" is missing.
     */
    @Serializable
    data class DhcpConfig(
        val hostname: String? = null,
        @SerialName("router_ip") val routerIp: String,
        val netmask: String,
        @SerialName("ip_pool_start") val ipPoolStart: String,
        @SerialName("ip_pool_end") val ipPoolEnd: String,
        @SerialName("lease_time") val leaseTime: Long = 0L,
        @SerialName("static_assignments") val staticAssignments: List<DhcpStaticAssignment>,
    )

    /**
     * Both addresses are required strings. No format check is made here.
     */
    @Serializable
    data class DhcpStaticAssignment(
        @SerialName("mac_address") val macAddress: String,
        @SerialName("ip_address") val ipAddress: String,
        val comment: String? = null,
    )

    /**
     * "slot0" is required, while slot1 and slot2 stay null when absent. Each slot holds a plain
     * string, not a WidgetType.
     */
    @Serializable
    data class AmbientConfig(
        @SerialName("slot0") val slotZero: String,
        @SerialName("slot1") val slotOne: String? = null,
        @SerialName("slot2") val slotTwo: String? = null,
    ) {
        /**
         * Each index equals the digit in its serial name and in the matching slotN key, for
         * example LEFT_WIDGET is "1" and index 1.
         */
        @Serializable
        enum class SlotPosition(val index: Int) {
            @SerialName("0")
            CLOCK(0),
            @SerialName("1")
            LEFT_WIDGET(1),
            @SerialName("2")
            RIGHT_WIDGET(2),
        }

        /**
         * Each typeName equals the entry's serial name, so fromTypeName accepts the same strings
         * that JSON decoding does.
         */
        @Serializable
        enum class WidgetType(
            val typeName: String,
        ) {
            @SerialName("analog")
            CLOCK_ANALOG("analog"),
            @SerialName("digital")
            CLOCK_DIGITAL_12("digital"),
            @SerialName("plan")
            PLAN("plan"),
            @SerialName("devices")
            DEVICES("devices"),
            @SerialName("usage")
            USAGE("usage"),
            @SerialName("none")
            NONE("none"),
            ;

            companion object {
                /**
                 * Compares names ignoring case and returns the first match or null. "DIGITAL"
                 * gives CLOCK_DIGITAL_12, while "analog " with a trailing space gives null.
                 */
                fun fromTypeName(name: String): WidgetType? {
                    return entries.firstOrNull { type ->
                        type.typeName.equals(name, ignoreCase = true)
                    }
                }
            }
        }
    }

    @Serializable
    enum class SecurityMode {
        NONE,
        WPA2_PERSONAL,
        WPA3_PERSONAL,
        WPA3_PERSONAL_TRANSITION,
        ENHANCED_OPEN,
    }

    /**
     * All four fields are required with no defaults, including both nested objects.
     */
    @Serializable
    data class DisplayConfig(
        @SerialName("enabled") val isEnabled: Boolean,
        @SerialName("day_brightness") val dayBrightness: Brightness,
        @SerialName("night_brightness") val nightBrightness: Brightness,
        @SerialName("sleep_mode") val sleepMode: SleepMode,
    ) {
        /**
         * Both brightness values are required ints. No range is enforced here.
         */
        @Serializable
        data class Brightness(
            val ambient: Int,
            val interactive: Int,
        )

        /**
         * Serialized as "start" and "end", both required.
         */
        @Serializable
        data class SleepMode(
            @SerialName("start") val startMinPastMidnight: Long,
            @SerialName("end") val endMinPastMidnight: Long,
        )
    }

    /**
     * The settings below are read-only. Changes go through copy, WiFi.copyWithNetworks or
     * updatedWith, each of which returns a new RouterSettings.
     */
    val cloudId: String?
    val name: String?
    val isp: String?
    val timezone: String?
    val channel24: Int
    val channel5: Int
    val isChannel24AutoEnabled: Boolean
    val isChannel5AutoEnabled: Boolean
    val softwareVersion: String?
    val hardwareVersion: String?
    val wifi: WiFi
    /**
     * Each grouped config below may be null, independently of the others.
     */
    val dnsConfig: DnsConfig?
    val dhcpConfig: DhcpConfig?
    val portForwardingConfig: PortForwardingConfig?
    val ambientConfig: AmbientConfig?
    val displayConfig: DisplayConfig?
    val pppoeConfig: PppoeConfig?
    val wanIpConfig: WanIpConfig?
    val bandSteeringEnabled: Boolean?
    val isUpnpEnabled: Boolean
    val isDfsEnabled: Boolean?
    val isTryDfsFirstEnabled: Boolean?
    val isPasswordHidden: Boolean
    val isSipAlgEnabled: Boolean?
    val isPptpAlgEnabled: Boolean?

    /** A copy with the given settings changed; each defaults to this instance's value. */
    fun copy(
        name: String? = this.name,
        wifi: WiFi = this.wifi,
        channel24: Int = this.channel24,
        channel5: Int = this.channel5,
        isChannel24AutoEnabled: Boolean = this.isChannel24AutoEnabled,
        isChannel5AutoEnabled: Boolean = this.isChannel5AutoEnabled,
        dnsConfig: DnsConfig? = this.dnsConfig,
        dhcpConfig: DhcpConfig? = this.dhcpConfig,
        portForwardingConfig: PortForwardingConfig? = this.portForwardingConfig,
        timezone: String? = this.timezone,
        ambientConfig: AmbientConfig? = this.ambientConfig,
        displayConfig: DisplayConfig? = this.displayConfig,
        isDfsEnabled: Boolean? = this.isDfsEnabled,
        isTryDfsFirstEnabled: Boolean? = this.isTryDfsFirstEnabled,
        bandSteeringEnabled: Boolean? = this.bandSteeringEnabled,
        isSipAlgEnabled: Boolean? = this.isSipAlgEnabled,
        isPptpAlgEnabled: Boolean? = this.isPptpAlgEnabled,
    ): RouterSettings

    /** These settings as a JSON object, keyed by their serial names. */
    fun getWidgetsMap(json: Json): Map<String, JsonElement>
    /**
     * Takes a Json instance and returns a RouterSettings, leaving the receiver unchanged since its
     * properties are read-only.
     */
    fun updatedWith(json: Json): RouterSettings

    /**
     * Empty, but it lets extension functions be declared on RouterSettings.Companion and called as
     * RouterSettings.name().
     */
    companion object
}
