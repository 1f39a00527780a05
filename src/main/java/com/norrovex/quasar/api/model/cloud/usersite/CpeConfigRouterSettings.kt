/*
 * Presents a CpeConfig as router settings. Most properties are getters over the wrapped config,
 * others are fixed null or false, and wifi is built once into a three-band primary network plus a
 * one-band guest network. Edits flow back through copy, which merges a WiFi model and channel, DFS
 * and ALG values into a copied config and wraps it in a new instance, leaving this one untouched.
 * Security modes move between config strings and RouterSettings.SecurityMode through the private
 * parse and asCpeName pair.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.settings.TomahawkRouterSettings

class CpeConfigRouterSettings(private val cpeConfig: CpeConfig) : TomahawkRouterSettings() {
    /**
     * Every getter reads through this, so an instance always reflects the single config it was
     * built with.
     */
    override val currentCpeConfig: CpeConfig get() = cpeConfig
    /**
     * These settings have no source in the config and are null for every instance.
     */
    override val cloudId: String? = null
    override val name: String? = null
    override val isp: String? = null
    override val softwareVersion: String? get() = currentCpeConfig.deviceInfoSoftwareVersion
    override val hardwareVersion: String? get() = currentCpeConfig.deviceInfoHardwareVersion
    override val timezone: String? = null
    /**
     * Radio 1 supplies the 2.4 GHz channel and radio 2 the 5 GHz one, and copy writes them back in
     * the same pairing.
     */
    override val channel24: Int get() = currentCpeConfig.wifiRadio1Channel
    override val channel5: Int get() = currentCpeConfig.wifiRadio2Channel
    override val dnsConfig: RouterSettings.DnsConfig? = null
    override val dhcpConfig: RouterSettings.DhcpConfig? = null
    override val pppoeConfig: RouterSettings.PppoeConfig? = null
    override val wanIpConfig: RouterSettings.WanIpConfig? = null
    override val portForwardingConfig: RouterSettings.PortForwardingConfig? = null
    override val ambientConfig: RouterSettings.AmbientConfig? = null
    override val displayConfig: RouterSettings.DisplayConfig? = null

    override val isChannel24AutoEnabled: Boolean get() = currentCpeConfig.wifiRadio1AutoChannelEnabled
    override val isChannel5AutoEnabled: Boolean
        get() = currentCpeConfig.wifiRadio2AutoChannelEnabled
    /**
     * These two flags are constant false, and copy takes no argument that could change them.
     */
    override val isUpnpEnabled: Boolean = false
    override val isPasswordHidden: Boolean = false

    /**
     * DFS is read from the second radio's flag, which copy overwrites only when isDfsEnabled is
     * non-null.
     */
    override val isDfsEnabled: Boolean? get() = currentCpeConfig.wifiRadios2ZyxelDfsChannelEnabled
    override val isTryDfsFirstEnabled: Boolean? = null
    override val bandSteeringEnabled: Boolean? = null
    override val isSipAlgEnabled: Boolean? get() = currentCpeConfig.natZyxelSipAlg
    override val isPptpAlgEnabled: Boolean? get() = currentCpeConfig.natZyxelPptpAlg

    /**
     * For each Wi-Fi field, the value from the given band wins. When the band or its value is
     * null, the current config's value is kept.
     */
    override fun copy(
        name: String?,
        wifi: RouterSettings.WiFi,
        channel24: Int,
        channel5: Int,
        isChannel24AutoEnabled: Boolean,
        isChannel5AutoEnabled: Boolean,
        dnsConfig: RouterSettings.DnsConfig?,
        dhcpConfig: RouterSettings.DhcpConfig?,
        portForwardingConfig: RouterSettings.PortForwardingConfig?,
        timezone: String?,
        ambientConfig: RouterSettings.AmbientConfig?,
        displayConfig: RouterSettings.DisplayConfig?,
        isDfsEnabled: Boolean?,
        isTryDfsFirstEnabled: Boolean?,
        bandSteeringEnabled: Boolean?,
        isSipAlgEnabled: Boolean?,
        isPptpAlgEnabled: Boolean?
    ): RouterSettings {
        // Each lookup is null when its network is missing. secondaryGuestPhysical is the guest
        // network's 5 GHz band and only decides the SSID 6 enabled flag.
        val primaryPhysical = wifi.primaryNetwork?.dualBand
        val twoFourPhysical = wifi.primaryNetwork?.dual24Band
        val fiveGhzPhysical = wifi.primaryNetwork?.dual5Band
        val guestPhysical = wifi.guestNetwork?.dualBand
        val secondaryGuestPhysical = wifi.guestNetwork?.dual5Band

        // Wi-Fi 6 is switched through the "ax" suffix of the radios' wireless modes.
        val radio1WirelessMode = when (wifi.wifi6Enabled) {
            // With true, "n" becomes "nax" and "nax" stays as it is. False strips one trailing
            // "ax", null keeps the stored mode, and a null stored mode stays null in every case.
            true -> currentCpeConfig.wifiRadio1ZyxelWirelessMode?.let { if (it.endsWith("ax")) it else it + "ax" }
            false -> currentCpeConfig.wifiRadio1ZyxelWirelessMode?.removeSuffix("ax")
            null -> currentCpeConfig.wifiRadio1ZyxelWirelessMode
        }
        val radio2WirelessMode = when (wifi.wifi6Enabled) {
            true -> currentCpeConfig.wifiRadio2ZyxelWirelessMode?.let { if (it.endsWith("ax")) it else it + "ax" }
            false -> currentCpeConfig.wifiRadio2ZyxelWirelessMode?.removeSuffix("ax")
            null -> currentCpeConfig.wifiRadio2ZyxelWirelessMode
        }

        // An enabled dual band's mode wins. Otherwise, or if that mode is null, the 2.4 GHz band's
        // mode is used, and last the stored access point 1 string is parsed. For example, a
        // disabled dual band with a WPA3_PERSONAL 2.4 band gives WPA3_PERSONAL.
        val primarySecurityMode = primaryPhysical?.takeIf { it.isEnabled }?.securityMode
            ?: twoFourPhysical?.securityMode
            ?: currentCpeConfig.wifiAccessPoint1SecurityModeEnabled
                ?.let { RouterSettings.SecurityMode.parse(it) }
        val guestSecurityMode = guestPhysical?.securityMode
            ?: currentCpeConfig.wifiAccessPoint2SecurityModeEnabled
                ?.let { RouterSettings.SecurityMode.parse(it) }
        // The same dual-band-first rule applies, so an enabled dual band puts one mode on both
        // access points 1 and 7. A stored string that parse does not recognise yields null, and
        // null is what gets written back.
        val fiveGhzSecurityMode = primaryPhysical?.takeIf { it.isEnabled }?.securityMode
            ?: fiveGhzPhysical?.securityMode
            ?: currentCpeConfig.wifiAccessPoint7SecurityModeEnabled
                ?.let { RouterSettings.SecurityMode.parse(it) }

        // With no 2.4 GHz band passed and access point 3 empty, access point 3 receives access
        // point 1's passphrase through twoFourPassphrase. Access point 7 falls back only to its
        // own stored value. A stored "wpa2-personal" is written back as "WPA2-Personal", and the
        // one-SSID flag is always set true.
        val updated = currentCpeConfig.copy(
            wifiSsid1 = primaryPhysical?.ssid ?: primarySsid(),
            wifiSsid2 = guestPhysical?.ssid ?: guestSsid(),
            wifiSsid3 = twoFourPhysical?.ssid ?: twoFourSsid(),
            wifiSsid7 = fiveGhzPhysical?.ssid ?: fiveGhzSsid(),

            wifiAccessPoint1SecurityKeyPassphrase = primaryPhysical?.password ?: primaryPassphrase(),
            wifiAccessPoint2SecurityKeyPassphrase = guestPhysical?.password ?: guestPassphrase(),
            wifiAccessPoint3SecurityKeyPassphrase = twoFourPhysical?.password ?: twoFourPassphrase(),
            wifiAccessPoint7SecurityKeyPassphrase = fiveGhzPhysical?.password
                ?: currentCpeConfig.wifiAccessPoint7SecurityKeyPassphrase,

            wifiAccessPoint1SecurityModeEnabled = primarySecurityMode?.asCpeName(),
            wifiAccessPoint2SecurityModeEnabled = guestSecurityMode?.asCpeName(),
            wifiAccessPoint7SecurityModeEnabled = fiveGhzSecurityMode?.asCpeName(),

            wifiSsid2Enabled = guestPhysical?.isEnabled ?: isGuestEnabled,
            wifiSsid3Enabled = twoFourPhysical?.isEnabled ?: isTwoFourEnabled,
            wifiSsid6Enabled = secondaryGuestPhysical?.isEnabled ?: isBand4Enabled,
            wifiSsid7Enabled = fiveGhzPhysical?.isEnabled ?: isFiveGhzEnabled,

            wifiRadio1Channel = channel24,
            wifiRadio2Channel = channel5,
            wifiRadio1AutoChannelEnabled = isChannel24AutoEnabled,
            wifiRadio2AutoChannelEnabled = isChannel5AutoEnabled,
            wifiRadios2ZyxelDfsChannelEnabled = isDfsEnabled ?: currentCpeConfig.wifiRadios2ZyxelDfsChannelEnabled,

            wifiRadio1ZyxelWirelessMode = radio1WirelessMode,
            wifiRadio2ZyxelWirelessMode = radio2WirelessMode,

            natZyxelSipAlg = isSipAlgEnabled ?: currentCpeConfig.natZyxelSipAlg,
            natZyxelPptpAlg = isPptpAlgEnabled ?: currentCpeConfig.natZyxelPptpAlg,

            wifiZyxelOneSsidEnabled = true,
        )

        // The receiver is not modified, so callers must use the returned instance.
        return CpeConfigRouterSettings(updated)
    }

    /**
     * The cast assumes the config encodes to a JSON object; any other element makes it throw
     * ClassCastException.
     */
    override fun getWidgetsMap(json: Json): Map<String, JsonElement> {
        return json.encodeToJsonElement(CpeConfig.serializer(), currentCpeConfig) as JsonObject
    }

    /**
     * Round-trips the config through the given Json, so the result holds whatever that Json reads
     * back from its own output.
     */
    override fun updatedWith(json: Json): RouterSettings {
        val serialized = json.encodeToString(CpeConfig.serializer(), currentCpeConfig)
        return CpeConfigRouterSettings(json.decodeFromString(CpeConfig.serializer(), serialized))
    }

    /**
     * This is set once during construction, so it is a snapshot of the wrapped config. The dual
     * band gets a fixed true where the other bands pass their SSID enabled flags, and the 2.4 GHz
     * band shows access point 1's security mode. Only three modes are offered, although parse and
     * asCpeName also handle NONE and ENHANCED_OPEN.
     */
    override val wifi: RouterSettings.WiFi = RouterSettings.WiFi(
        networks = listOf(
            RouterSettings.WiFiNetwork(
                RouterSettings.WiFiNetwork.Type.PRIMARY,
                listOf(
                    RouterSettings.WiFiRadioBand(
                        RouterSettings.WiFiRadioBand.Type.DUAL,
                        primarySsid(),
                        null,
                        false,
                        primaryPassphrase(),
                        false,
                        true,
                        currentCpeConfig.wifiAccessPoint1SecurityModeEnabled
                            ?.let { RouterSettings.SecurityMode.parse(it) },
                    ),
                    RouterSettings.WiFiRadioBand(
                        RouterSettings.WiFiRadioBand.Type.TWO_FOUR,
                        twoFourSsid(),
                        "_24",
                        false,
                        twoFourPassphrase(),
                        true,
                        isTwoFourEnabled,
                        currentCpeConfig.wifiAccessPoint1SecurityModeEnabled
                            ?.let { RouterSettings.SecurityMode.parse(it) },
                    ),
                    RouterSettings.WiFiRadioBand(
                        RouterSettings.WiFiRadioBand.Type.FIVE,
                        fiveGhzSsid(),
                        "_5",
                        false,
                        fiveGhzPassphrase(),
                        false,
                        isFiveGhzEnabled,
                        currentCpeConfig.wifiAccessPoint7SecurityModeEnabled
                            ?.let { RouterSettings.SecurityMode.parse(it) },
                    ),
                ),
            ),
            RouterSettings.WiFiNetwork(
                RouterSettings.WiFiNetwork.Type.GUEST,
                listOf(
                    RouterSettings.WiFiRadioBand(
                        RouterSettings.WiFiRadioBand.Type.DUAL,
                        guestSsid(),
                        null,
                        false,
                        guestPassphrase(),
                        false,
                        isGuestEnabled,
                        currentCpeConfig.wifiAccessPoint2SecurityModeEnabled
                            ?.let { RouterSettings.SecurityMode.parse(it) },
                    )
                ),
                "_Guest",
            ),
        ),
        wifiEnabled = true,
        isWifiToggable = false,
        wifi6Enabled = isWifi6Enabled,
        supportedSecurityModes = setOf(
            RouterSettings.SecurityMode.WPA2_PERSONAL,
            RouterSettings.SecurityMode.WPA3_PERSONAL,
            RouterSettings.SecurityMode.WPA3_PERSONAL_TRANSITION,
        )
    )

    /**
     * Primary, 2.4 GHz, 5 GHz and guest map to SSID slots 1, 3, 7 and 2.
     */
    private fun primarySsid() = currentCpeConfig.wifiSsid1
    private fun twoFourSsid() = currentCpeConfig.wifiSsid3
    private fun fiveGhzSsid() = currentCpeConfig.wifiSsid7
    private fun guestSsid() = currentCpeConfig.wifiSsid2

    private fun primaryPassphrase() = currentCpeConfig.wifiAccessPoint1SecurityKeyPassphrase
    /**
     * The 2.4 GHz and 5 GHz passphrases fall back to access point 1's when their own is null;
     * guest has no fallback.
     */
    private fun twoFourPassphrase() =
        currentCpeConfig.wifiAccessPoint3SecurityKeyPassphrase
            ?: currentCpeConfig.wifiAccessPoint1SecurityKeyPassphrase
    private fun fiveGhzPassphrase() =
        currentCpeConfig.wifiAccessPoint7SecurityKeyPassphrase
            ?: currentCpeConfig.wifiAccessPoint1SecurityKeyPassphrase
    private fun guestPassphrase() = currentCpeConfig.wifiAccessPoint2SecurityKeyPassphrase

    /**
     * Covers all five modes, and each output lowercases to the matching parse case, for example
     * "WPA3-Personal-Transition".
     */
    private fun RouterSettings.SecurityMode.asCpeName() = when (this) {
        RouterSettings.SecurityMode.NONE -> "None"
        RouterSettings.SecurityMode.ENHANCED_OPEN -> "Enhanced-Open"
        RouterSettings.SecurityMode.WPA2_PERSONAL -> "WPA2-Personal"
        RouterSettings.SecurityMode.WPA3_PERSONAL -> "WPA3-Personal"
        RouterSettings.SecurityMode.WPA3_PERSONAL_TRANSITION -> "WPA3-Personal-Transition"
    }

    /**
     * Matching ignores case but is otherwise exact, so surrounding spaces or other spellings
     * return null instead of throwing.
     */
    private fun RouterSettings.SecurityMode.Companion.parse(value: String): RouterSettings.SecurityMode? =
        when (value.lowercase()) {
            "none" -> RouterSettings.SecurityMode.NONE
            "enhanced-open" -> RouterSettings.SecurityMode.ENHANCED_OPEN
            "wpa2-personal" -> RouterSettings.SecurityMode.WPA2_PERSONAL
            "wpa3-personal" -> RouterSettings.SecurityMode.WPA3_PERSONAL
            "wpa3-personal-transition" -> RouterSettings.SecurityMode.WPA3_PERSONAL_TRANSITION
            else -> null
        }

    /**
     * isBand4Enabled reads the SSID 6 switch, which copy writes from the guest network's 5 GHz
     * band.
     */
    private val isBand4Enabled get() = currentCpeConfig.wifiSsid6Enabled
    private val isFiveGhzEnabled get() = currentCpeConfig.wifiSsid7Enabled
    private val isTwoFourEnabled get() = currentCpeConfig.wifiSsid3Enabled
    private val isGuestEnabled get() = currentCpeConfig.wifiSsid2Enabled
    /**
     * Wi-Fi 6 is on only when radio 1's trimmed mode ends with "ax". A null mode reads as false,
     * and radio 2 is not consulted.
     */
    private val isWifi6Enabled get() = currentCpeConfig.wifiRadio1ZyxelWirelessMode?.trim()?.endsWith("ax") == true
}
