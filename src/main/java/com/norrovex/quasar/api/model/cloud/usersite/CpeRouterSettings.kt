/*
 * Adapts one flat CpeConfig to the RouterSettings shape the app reads, and turns edited settings
 * back into a new CpeConfig. Plain getters read straight from cpeConfig. The wifi tree is built
 * once, when the instance is constructed: a primary network with a combined band plus 2.4 and 5
 * bands, and a guest network with one combined band. copy walks that tree the other way, choosing
 * a value for each stored field, and returns a new CpeRouterSettings. Several overrides return
 * private fields fixed at null, false or true, so they never follow cpeConfig.
 */
package com.norrovex.quasar.api.model.cloud.usersite

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.PppoeConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.SecurityMode
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFi
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiRadioBand
import app.settings.TomahawkRouterSettings
import app.util.BandFilter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * cpeConfig is a read-only property, and every edit path here (copy and updatedWith) returns a new
 * instance rather than changing this one.
 */
class CpeRouterSettings(
    private val cpeConfig: CpeConfig
) : TomahawkRouterSettings() {

    /**
     * These private fields are set once to constants and never assigned again, so name, isp,
     * cloudId, dnsConfig, dhcpConfig and the other overrides that return them give the same value
     * whatever cpeConfig holds.
     */
    private val getHostName: String? = null
    private val getGuestRouterEnabled: String? = null
    private val getGateway: String? = null
    private val getRoutingMode: Boolean? = null
    private val getVpnEnabled: Boolean? = null
    private val getGuestWifiEnabledFlag: Boolean? = null
    private val guestEnabledFlag: Boolean? = null
    private val getPppoeConfig: Boolean = false
    private val getDnsConfig: RouterSettings.DnsConfig? = null
    private val getDhcpConfig: RouterSettings.DhcpConfig? = null
    private val getPortForwardingConfig: RouterSettings.PortForwardingConfig? = null
    private val getAmbientConfig: RouterSettings.AmbientConfig? = null
    private val getDisplayConfig: RouterSettings.DisplayConfig? = null
    private val getPppoe: PppoeConfig? = null
    private val getWifi: RouterSettings.WanIpConfig? = null
    /**
     * Built during construction from cpeConfig, so later reads of wifi see this snapshot. If
     * wifiSsid1 and wifiSsid2 are equal, for example both "Home", the combined band is enabled
     * with "Home" and the 2.4 and 5 bands are disabled and not included. If they are "Home_24" and
     * "Home_5", the combined band is disabled and shows "Home" (the "_24" suffix removed), while
     * the two real bands are enabled and included. The combined band always takes the 2.4
     * password.
     */
    private val getWifiBandsEnabled: WiFi = WiFi(
        listOf(
            WiFiNetwork(
                type = WiFiNetwork.Type.PRIMARY,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.ARTIFICIAL_DUAL,
                        ssid = if (!isSingleBand()) getSsid24().removeSuffix("_24") else getSsid24(),
                        ssidSuffix = null,
                        password = getPassword24(),
                        isToggable = true,
                        isEnabled = isSingleBand(),
                        securityMode = cpeConfig.wifiAccessPoint1SecurityModeEnabled?.let {
                            // An unrecognised stored mode string parses to null, which leaves the
                            // band's securityMode null.
                            parseSecurityMode(RouterSettings.SecurityMode.Companion, it)
                        }
                    ),
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.TWO_FOUR,
                        ssid = getSsid24(),
                        ssidSuffix = "_24",
                        isSsidIncluded = !isSingleBand(),
                        password = getPassword24(),
                        isToggable = false,
                        isEnabled = !isSingleBand(),
                        securityMode = cpeConfig.wifiAccessPoint1SecurityModeEnabled
                            ?.let { parseSecurityMode(RouterSettings.SecurityMode.Companion, it) }),
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.FIVE,
                        ssid = getSsid5(),
                        ssidSuffix = "_5",
                        isSsidIncluded = !isSingleBand(),
                        password = getPassword5(),
                        isToggable = false,
                        isEnabled = !isSingleBand(),
                        securityMode = cpeConfig.wifiAccessPoint2SecurityModeEnabled
                            ?.let { parseSecurityMode(RouterSettings.SecurityMode.Companion, it) })
                )
            ),
            WiFiNetwork(
                type = WiFiNetwork.Type.GUEST,
                radioBands = listOf(
                    WiFiRadioBand(
                        type = WiFiRadioBand.Type.ARTIFICIAL_DUAL,
                        ssid = getGuestSsid(),
                        ssidSuffix = null,
                        password = getFallbackSsid(),
                        isToggable = false,
                        isEnabled = isAnyWifiEnabled(),
                        securityMode = null
                    )
                ),
                ssidSuffix = "_Guest"
            )
        ),
        true,
        false,
        supportedSecurityModes = setOf(
            SecurityMode.WPA2_PERSONAL,
            SecurityMode.WPA3_PERSONAL,
            SecurityMode.WPA3_PERSONAL_TRANSITION
        )
    );
    private val getWanIpConfig:Boolean = true;

    /**
     * Supplies the guest combined band's password: the access point 3 passphrase if it passes
     * BandFilter, otherwise the access point 4 passphrase under the same check, otherwise null.
     */
    private fun getFallbackSsid():String? {
        var result = getSsidOverride();
        return if(result != null) result else getSsidFallback();
    }

    /**
     * Returns the passphrase only when it is non-null and BandFilter.isValid accepts it.
     * getSsidFallback, getPassword24 and getPassword5 apply the same check to access points 4, 1
     * and 2.
     */
    private fun getSsidOverride():String?{
        val ssid = cpeConfig.wifiAccessPoint3SecurityKeyPassphrase;
        var result: String? = null
        if(ssid != null) {
            if(BandFilter.isValid(ssid))
                result = ssid;
        }
        return result;
    }

    private fun getSsidFallback():String?{
        val ssidFallback = cpeConfig.wifiAccessPoint4SecurityKeyPassphrase;
        var result: String? = null
        if(ssidFallback != null) {
            if(BandFilter.isValid(ssidFallback))
                result = ssidFallback;
        }
        return result;
    }

    private fun getPassword24():String?{
        val password24 = cpeConfig.wifiAccessPoint1SecurityKeyPassphrase;
        var result: String? = null
        if(password24 != null) {
            if(BandFilter.isValid(password24))
                result = password24;
        }
        return result;
    }

    private fun getPassword5():String?{
        val password5 = cpeConfig.wifiAccessPoint2SecurityKeyPassphrase;
        var result: String? = null
        if(password5 != null) {
            if(BandFilter.isValid(password5))
                result = password5;
        }
        return result;
    }

    /**
     * Only a null check is applied here, with no BandFilter test, so any non-null wifiSsid3 is
     * used before wifiSsid4.
     */
    private fun getGuestSsid():String? {
        val primary: String? = getPrimaryGuestSsid();
        return if(primary != null) primary else getFallbackGuestSsid();
    }

    private fun getPrimaryGuestSsid():String? {

        return cpeConfig.wifiSsid3;
    }

    private fun getFallbackGuestSsid():String? {

        return cpeConfig.wifiSsid4;
    }

    /**
     * The non-null return type lets the wifi tree call removeSuffix on this value and lets copy
     * use it as a final fallback.
     */
    private fun getSsid24():String {

        return cpeConfig.wifiSsid1;
    }

    private fun getSsid5():String? {

        return cpeConfig.wifiSsid2;
    }

    /**
     * The inverse of parseSecurityMode. Because parsing lowercases its input, each string here
     * parses back to the same mode. The when is exhaustive, so adding a SecurityMode constant
     * requires a branch here.
     */
    private fun securityModeToString(mode: RouterSettings.SecurityMode):String {
        return when(mode) {
            SecurityMode.NONE -> "None"
            SecurityMode.WPA2_PERSONAL -> "WPA2-Personal"
            SecurityMode.WPA3_PERSONAL -> "WPA3-Personal"
            SecurityMode.WPA3_PERSONAL_TRANSITION -> "WPA3-Personal-Transition"
            SecurityMode.ENHANCED_OPEN -> "Enhanced-Open"
        }
    }

    /**
     * Reads the radio 1 operating-standards string, which copy rewrites according to wifi6Enabled.
     */
    private fun getPassphrase24():String? {

        return cpeConfig.wifiRadio1OperatingStandards;
    }

    private fun getPassphrase5():String? {

        return cpeConfig.wifiRadio2OperatingStandards;
    }

    /**
     * Reads the wifiSsid3Enabled flag. Together with isWifi5Enabled, it only feeds
     * isAnyWifiEnabled, which sets the guest band's isEnabled.
     */
    private fun isWifi24Enabled():Boolean {

        return cpeConfig.wifiSsid3Enabled;
    }

    private fun isWifi5Enabled():Boolean {

        return cpeConfig.wifiSsid4Enabled;
    }

    private fun isAnyWifiEnabled():Boolean {
        return isWifi24Enabled() || isWifi5Enabled();
    }

    // Both bands share one SSID, so they are shown as a single artificial dual band
    private fun isSingleBand():Boolean {

        // Plain string equality, so any difference in case or suffix, such as "Home" against
        // "Home_5", counts as two separate bands.
        return cpeConfig.wifiSsid1 == cpeConfig.wifiSsid2;
    }

    /**
     * Matching ignores case because the input is lowercased first. For example, "WPA2-Personal"
     * becomes "wpa2-personal" and maps to WPA2_PERSONAL. Any text not listed returns null.
     */
    private fun parseSecurityMode(obj: RouterSettings.SecurityMode.Companion, str: String):RouterSettings.SecurityMode? {
        val lowerCase: String = str.lowercase();
        when(lowerCase){
            "wpa2-personal" -> return RouterSettings.SecurityMode.WPA2_PERSONAL
            "enhanced-open" -> return RouterSettings.SecurityMode.ENHANCED_OPEN
            "wpa3-personal-transition" -> return RouterSettings.SecurityMode.WPA3_PERSONAL_TRANSITION
            "none" -> return RouterSettings.SecurityMode.NONE
            "wpa3-personal" -> return RouterSettings.SecurityMode.WPA3_PERSONAL
            else ->return null
        }
    }

    /**
     * Returns a field fixed at null, as isTryDfsFirstEnabled and bandSteeringEnabled below also
     * do.
     */
    override val isPptpAlgEnabled: Boolean? get() {
        return getGuestWifiEnabledFlag
    }

    override val isChannel24AutoEnabled: Boolean get() {
        return cpeConfig.wifiRadio1AutoChannelEnabled;
    }

    override val isTryDfsFirstEnabled: Boolean? get() {
        return getRoutingMode
    }

    /**
     * Reads the radio 2 DFS flag through getUpnp. copy falls back to the same getter when its
     * isDfsEnabled argument is null.
     */
    override val isDfsEnabled: Boolean? get() = getUpnp()

    private fun getUpnp(): Boolean {
        return cpeConfig.wifiRadios2ZyxelDfsChannelEnabled;
    }

    /**
     * Returns a field fixed at null, not anything read from cpeConfig.
     */
    override val wanIpConfig: RouterSettings.WanIpConfig? get() {
        return getWifi
    }

    override val channel24: Int get() {
        return cpeConfig.wifiRadio1Channel;
    }

    /**
     * Encodes cpeConfig and decodes it again with the given Json, so the new instance holds a
     * separate CpeConfig object with the same serialized content. Nothing outside cpeConfig is
     * merged in.
     */
    override fun updatedWith(json: Json): RouterSettings {
        val jsonValue = json.encodeToString(CpeConfig.serializer(),cpeConfig);
        return CpeRouterSettings(json.decodeFromString(CpeConfig.serializer(),jsonValue));
    }

    override val bandSteeringEnabled: Boolean? get() {
        return getVpnEnabled
    }

    /**
     * Writes back only the Wi-Fi tree, the channels, the auto-channel flags and the DFS flag.
     * Every other stored field keeps its current value.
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
        isPptpAlgEnabled: Boolean?) : RouterSettings {
        val wifiSettings = wifi

        // primary24 holds the combined band, primary5 the 2.4 band and primary6 the 5 band. The
        // guest variables follow the same pattern.
        val primary24: WiFiRadioBand? = wifiSettings.primaryNetwork?.artificialDualBand;
        val primary5: WiFiRadioBand? = wifiSettings.primaryNetwork?.dual24Band;
        val primary6: WiFiRadioBand? = wifiSettings.primaryNetwork?.dual5Band;
        var guest24: WiFiRadioBand? = wifiSettings.guestNetwork?.artificialDualBand;
        var guest5: WiFiRadioBand? = wifiSettings.guestNetwork?.dual24Band;
        var guest6: WiFiRadioBand? = wifiSettings.guestNetwork?.dual5Band;
        // The combined band's SSID wins when it exists, is enabled and passes BandFilter.
        // Otherwise the 2.4 band's SSID is used if valid, then getSsid24. A null result becomes
        // "". For example, with the combined band disabled and a 2.4 band named "Home_24", str is
        // "Home_24". The else branch can read primary24.ssid directly because the condition has
        // already ruled out null.
        var str: String = (if (!BandFilter.isValid(primary24?.ssid) || primary24 == null || !primary24.isEnabled) {
            if (!BandFilter.isValid(primary5?.ssid)) getSsid24() else primary5?.ssid
        } else primary24.ssid) ?: ("")
        var str2: String = (if (!BandFilter.isValid(primary24?.ssid) || primary24 == null || !primary24.isEnabled) {
            if (!BandFilter.isValid(primary6?.ssid)) getSsid5() else primary6?.ssid
        } else primary24.ssid) ?: ("")
        // Here the "" fallback binds only to the band SSID branches, so str3 and str4 are null
        // when the stored wifiSsid3 or wifiSsid4 they fall back to is null.
        var str3: String? = if (!BandFilter.isValid(guest24?.ssid) || guest24 == null || !guest24.isEnabled) {
            if (!BandFilter.isValid(guest5?.ssid)) getPrimaryGuestSsid() else guest5?.ssid ?: ("")
        } else guest24.ssid ?: ("")
        var str4: String? = if (!BandFilter.isValid(guest24?.ssid) || guest24 == null || !guest24.isEnabled) {
            if (!BandFilter.isValid(guest6?.ssid)) getFallbackGuestSsid() else guest6?.ssid ?: ("")
        } else guest24.ssid ?: ("")
        // For primary passwords, the combined band wins when it is enabled and has text; for guest
        // passwords it wins whenever it has text, even if it is disabled.
        // After that comes the band password, then the stored value.
        var password24: String? = if(!BandFilter.isValid(primary24?.password) || primary24 == null || !primary24.isEnabled) (if(!BandFilter.isValid(primary5?.password)) getPassword24() else primary5?.password) else primary24?.password;
        var password5: String? = if(!BandFilter.isValid(primary24?.password) || primary24 == null || !primary24.isEnabled) (if(!BandFilter.isValid(primary6?.password)) getPassword5() else primary6?.password) else primary24?.password;
        // The stored fallbacks are the access point 3 and 4 passphrases, read through the same
        // BandFilter-checked getters the guest band's password came from.
        var passwordGuest24 : String? = if(!BandFilter.isValid(guest24?.password)) (if(!BandFilter.isValid(guest5?.password)) getSsidOverride() else guest5?.password) else guest24?.password;
        var passwordGuest5 : String? = if(!BandFilter.isValid(guest24?.password)) (if(!BandFilter.isValid(guest6?.password)) getSsidFallback() else guest6?.password) else guest24?.password;
        // wifi24 is true when the combined band is enabled, or else when primary6, the 5 band
        // entry, is enabled. It is written to wifiSsid2Enabled.
        var wifi24: Boolean = if(primary24 == null || !primary24.isEnabled) {
            (primary6 != null && primary6.isEnabled)
        } else true;

        // Each guest flag is true when the guest combined band is enabled, or else when its own
        // band entry is. These are the flags isAnyWifiEnabled reads on the next instance.
        var guestWifi24: Boolean = if(guest24 == null || !guest24.isEnabled) {
            (guest5 != null && guest5.isEnabled)
        } else true;

        var guestWifi5: Boolean = if (guest24 != null && guest24.isEnabled) true else guest6 != null && guest6.isEnabled;


        // An enabled combined band's mode comes first, then the 2.4 band's mode, then the stored
        // access point 1 string parsed. For example, with no band modes and a stored
        // "WPA2-Personal", the result is WPA2_PERSONAL, written back unchanged. A stored string
        // that parseSecurityMode does not know becomes null and is written as null.
        var securityMode24 = if(primary24 != null && primary24.isEnabled) {
            primary24.securityMode ?: (primary5?.securityMode ?: (cpeConfig.wifiAccessPoint1SecurityModeEnabled?.let {
                parseSecurityMode(
                    RouterSettings.SecurityMode.Companion,
                    it
                )
            }))
        } else primary5?.securityMode ?: (cpeConfig.wifiAccessPoint1SecurityModeEnabled?.let {
            parseSecurityMode(
                RouterSettings.SecurityMode.Companion,
                it
            )
        });

        // Same precedence for 5 GHz, using primary6 and the access point 2 string.
        var securityMode5 = if(primary24 != null && primary24.isEnabled) {
            primary24.securityMode ?: (primary6?.securityMode ?: (cpeConfig.wifiAccessPoint2SecurityModeEnabled?.let {
                parseSecurityMode(
                    RouterSettings.SecurityMode.Companion,
                    it
                )
            }))
        } else primary6?.securityMode ?: (cpeConfig.wifiAccessPoint2SecurityModeEnabled?.let {
            parseSecurityMode(
                RouterSettings.SecurityMode.Companion,
                it
            )
        });

        val config = cpeConfig;

        // ",ax" is added or removed following the Wi-Fi 6 switch; without a choice the value stays as it is
        val passphrase24: String? = when (wifiSettings.wifi6Enabled) {
            // true appends ",ax" only if it is missing, so "std" becomes "std,ax" and "std,ax"
            // stays as it is. false turns "std,ax" into "std". A null stored value stays null in
            // every branch.
            true -> getPassphrase24()?.let { if (!it.endsWith(",ax")) it + ",ax" else it }
            false -> getPassphrase24()?.removeSuffix(",ax")
            else -> getPassphrase24()
        }

        val passphrase5: String? = when (wifiSettings.wifi6Enabled) {
            true -> getPassphrase5()?.let { if (!it.endsWith(",ax")) it + ",ax" else it }
            false -> getPassphrase5()?.removeSuffix(",ax")
            else -> getPassphrase5()
        }

        // The first four positional arguments take str to str4. Only the named fields change, and
        // every other field keeps the value from config.
        val _cpeConfig : CpeConfig = config.copy(str, str2, str3, str4,
            wifiAccessPoint1SecurityKeyPassphrase = password24, wifiAccessPoint2SecurityKeyPassphrase = password5,
            wifiAccessPoint3SecurityKeyPassphrase = passwordGuest24,
            wifiAccessPoint4SecurityKeyPassphrase = passwordGuest5,
            wifiAccessPoint1SecurityModeEnabled = if (securityMode24 != null) securityModeToString(securityMode24) else null,
            wifiAccessPoint2SecurityModeEnabled = if (securityMode5 != null) securityModeToString(securityMode5) else null,
            wifiSsid2Enabled = wifi24, wifiSsid3Enabled = guestWifi24, wifiSsid4Enabled = guestWifi5,
            wifiRadio1Channel = channel24, wifiRadio2Channel = channel5, wifiRadio1AutoChannelEnabled = isChannel24AutoEnabled,
            wifiRadio2AutoChannelEnabled = isChannel5AutoEnabled,
            wifiRadios2ZyxelDfsChannelEnabled = isDfsEnabled ?: getUpnp(),
            wifiRadio1OperatingStandards = passphrase24,
            wifiRadio2OperatingStandards = passphrase5);
            // The new instance rebuilds its wifi tree from _cpeConfig in its constructor, so band
            // edits show up again only through what was written into the config.
            return CpeRouterSettings(_cpeConfig)
    }

    /**
     * A constant, independent of cpeConfig.
     */
    override val isPasswordHidden: Boolean = false

    /**
     * Returns getPppoeConfig, which is fixed at false. It is not getUpnp, which feeds
     * isDfsEnabled.
     */
    override val isUpnpEnabled: Boolean get() {
        return getPppoeConfig
    }

    override val pppoeConfig: RouterSettings.PppoeConfig? get() {
        return getPppoe
    }

    override val dnsConfig: RouterSettings.DnsConfig? get() {
        return getDnsConfig
    }

    override val name: String? get() {
        return getHostName;
    }

    override val softwareVersion: String? get() {

        return cpeConfig.deviceInfoSoftwareVersion;
    }

    override val isp: String? get() {
        return getGateway
    }

    override val dhcpConfig: RouterSettings.DhcpConfig? get() {
        return getDhcpConfig;
    }

    override val portForwardingConfig: RouterSettings.PortForwardingConfig? get() {
        return getPortForwardingConfig;
    }

    /**
     * Returns the same WiFi object on every read, the one built at construction.
     */
    override val wifi: RouterSettings.WiFi get() {
        return getWifiBandsEnabled
    }

    override val isSipAlgEnabled: Boolean? get() {
        return guestEnabledFlag;
    }

    override val displayConfig: RouterSettings.DisplayConfig? get() {
        return getDisplayConfig;
    }

    override val ambientConfig: RouterSettings.AmbientConfig? get() {
        return getAmbientConfig;
    }

    override val isChannel5AutoEnabled: Boolean get() {

        return cpeConfig.wifiRadio2AutoChannelEnabled;
    }

    override val channel5: Int get() {

        return cpeConfig.wifiRadio2Channel;
    }

    /**
     * The cast relies on CpeConfig.serializer producing a JSON object. Any other element shape
     * would throw ClassCastException. JsonObject already implements Map<String, JsonElement>, so
     * no conversion is needed.
     */
    override fun getWidgetsMap(json: Json): Map<String, JsonElement> {
        var element: JsonElement = json.encodeToJsonElement(CpeConfig.serializer(),cpeConfig);
        return element as JsonObject
    }

    /**
     * Always null, whatever timezone was passed to copy.
     */
    override val timezone: String? get() = null

    override val hardwareVersion: String? get() = cpeConfig.deviceInfoHardwareVersion

    /**
     * Returns the held object itself, not a copy.
     */
    override val currentCpeConfig: CpeConfig get() {
        return cpeConfig;
    }

    /**
     * Returns a field fixed at null.
     */
    override val cloudId: String? get() {
        return getGuestRouterEnabled;
    }
}
