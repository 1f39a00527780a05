/*
 * Converts router WiFi settings into the WiFi settings screen model, with one UI model per network
 * and one row per radio band. For each network it picks texts by network type and reads the SSID
 * and password through band fallbacks. It then runs both through their validators and turns the
 * first matching error into a localized message. Only non-guest networks get a band-suffix
 * summary, and only the primary SSID is editable. The result singles out the primary network,
 * which must be present, and the optional guest network.
 */
package app.ui.mapper

import app.util.BandFilter
import app.model3.WiFiNetworkSettingsUIModel
import app.model3.WiFiRadioBandSettingsUIModel
import app.model3.WiFiSettingsModel as WifiDisplay
import app.network.validation.NameValidator
import app.network.validation.PasswordValidator
import app.markers.PoolAuthError as PasswordError
import app.markers.PoolMaskError as SsidError
import app.res.StringRes
import app.ui.di.ItemFinder
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.artificialDualBand as fallbackBand
import com.norrovex.quasar.api.model.cloud.usersite.hasAnyEnabledRadioBand
import com.norrovex.quasar.api.model.cloud.usersite.isToggable
import com.norrovex.quasar.api.model.cloud.usersite.dualBand as preferredBand
import com.norrovex.quasar.api.model.cloud.usersite.radioBandNameLengthRestriction

class RouterWifiMapper(
    resourceAccessor: ItemFinder,
    private val ssidValidator: NameValidator,
    private val passwordValidator: PasswordValidator,
) {
    /**
     * Every text is read through the delegate returned by getItemAt. As their keys show,
     * bandTypeLabelA to C hold SSID error texts, and primaryTypeLabel, primaryTypeName and
     * guestTypeLabel hold password error texts.
     */
    private val primaryNetworkLabel by resourceAccessor.getItemAt(StringRes.wifi_network_primary_title)
    private val guestNetworkLabel by resourceAccessor.getItemAt(StringRes.wifi_network_guest_title)
    private val securityLabelA by resourceAccessor.getItemAt(StringRes.wifi_network_primary_label)
    private val securityLabelB by resourceAccessor.getItemAt(StringRes.wifi_network_guest_label)
    private val bandLabelA by resourceAccessor.getItemAt(StringRes.wifi_band_two_four_label)
    private val bandLabelB by resourceAccessor.getItemAt(StringRes.wifi_band_five_label)
    private val bandLabelC by resourceAccessor.getItemAt(StringRes.wifi_band_dual_label)
    private val bandNameA by resourceAccessor.getItemAt(StringRes.wifi_band_two_four_name)
    private val bandNameB by resourceAccessor.getItemAt(StringRes.wifi_band_five_name)
    private val bandNameC by resourceAccessor.getItemAt(StringRes.wifi_band_dual_name)
    private val bandTypeLabelA by resourceAccessor.getItemAt(StringRes.wifi_ssid_error_characters)
    private val bandTypeLabelB by resourceAccessor.getItemAt(StringRes.wifi_ssid_error_invalid)
    private val bandTypeLabelC by resourceAccessor.getItemAt(StringRes.wifi_ssid_error_empty)
    private val primaryTypeLabel by resourceAccessor.getItemAt(StringRes.wifi_password_error_empty)
    private val primaryTypeName by resourceAccessor.getItemAt(StringRes.wifi_password_error_characters)
    private val guestTypeLabel by resourceAccessor.getItemAt(StringRes.wifi_password_error_invalid)

    suspend fun map(wifi: RouterSettings.WiFi): WifiDisplay {
        val networks = wifi.networks.map { network ->
            val description = when (network.type) {
                RouterSettings.WiFiNetwork.Type.PRIMARY -> securityLabelA
                RouterSettings.WiFiNetwork.Type.GUEST -> securityLabelB
            }
            
            val title = when (network.type) {
                RouterSettings.WiFiNetwork.Type.PRIMARY -> primaryNetworkLabel
                RouterSettings.WiFiNetwork.Type.GUEST -> guestNetworkLabel
            }

            // Credentials come from the preferred band, then the fallback band, then the first band
            val ssid = network.preferredBand?.ssid ?: network.fallbackBand?.ssid ?: network.radioBands.firstOrNull()?.ssid
            // Password falls back separately from SSID, so the two can come from different bands,
            // e.g. a preferred band with an SSID but no password takes its password from the
            // fallback band.
            val password = network.preferredBand?.password ?: network.fallbackBand?.password ?: network.radioBands.firstOrNull()?.password
            
            val ssidResult = ssidValidator.validateName(ssid)
            // The first match wins, so a result flagged both Crashed and Fenced shows the
            // empty-SSID text.
            val ssidError = when {
                ssidResult.isValid -> null
                ssidResult.hasError(SsidError.Crashed) -> bandTypeLabelC
                ssidResult.hasError(SsidError.Fenced) -> bandTypeLabelA
                else -> bandTypeLabelB
            }
            
            // A null password is never validated and yields no error.
            val passwordError = password?.let { passwordValidator.validate(it) }?.let { result ->
                when {
                    result.isValid -> null
                    // Checked before the validator's error codes, so an invalid empty password
                    // always shows the empty-password text.
                    password.isEmpty() -> primaryTypeLabel
                    result.hasError(PasswordError.Dangling) -> primaryTypeName
                    else -> guestTypeLabel
                }
            }

            // Non-guest networks list the suffixes of their enabled bands
            val checkFreq = network.takeIf { it.type != RouterSettings.WiFiNetwork.Type.GUEST }?.radioBands
                ?.filter { it.isEnabled && BandFilter.isValid(it.ssidSuffix) }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(" /", "/") { it.ssidSuffix ?: "" }

            // The suffix is null for guest networks or when no enabled band passes BandFilter.
            // Otherwise the suffixes are joined with prefix "/" and separator " /", e.g. a and b
            // give "/a /b".
            WiFiNetworkSettingsUIModel(
                type = network.type,
                title = title,
                description = description,
                ssid = ssid,
                suffix = checkFreq,
                password = password,
                ssidError = ssidError,
                passwordError = passwordError,
                isToggable = network.isToggable,
                isEnabled = network.hasAnyEnabledRadioBand,
                isSsidEditable = network.type == RouterSettings.WiFiNetwork.Type.PRIMARY,
                isPasswordEditable = true,
                radioBands = network.radioBands.map {
                   // Title per band type: DUAL and ARTIFICIAL_DUAL share the dual text, and any
                   // other type gets an empty string.
                   val bandName = when (it.type) {
                       RouterSettings.WiFiRadioBand.Type.TWO_FOUR -> bandLabelA
                       RouterSettings.WiFiRadioBand.Type.FIVE -> bandLabelB
                       RouterSettings.WiFiRadioBand.Type.DUAL -> bandLabelC
                       RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> bandLabelC
                       else -> ""
                   }

                   // Description per band type, chosen the same way from the band name resources.
                   val bandLabel = when (it.type) {
                       RouterSettings.WiFiRadioBand.Type.TWO_FOUR -> bandNameA
                       RouterSettings.WiFiRadioBand.Type.FIVE -> bandNameB
                       RouterSettings.WiFiRadioBand.Type.DUAL -> bandNameC
                       RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> bandNameC
                       else -> ""
                   }


                   // Rows keep the order of the network's radio bands.
                   WiFiRadioBandSettingsUIModel(
                        type = it.type,
                        title = bandName,
                        description = bandLabel,
                        isToggable = it.isToggable,
                        isEnabled = it.isEnabled,
                        suffix = it.ssidSuffix
                    )
                }.toList()
            )
        }.toList()
        
        // first throws when no network is PRIMARY, so the input must contain one, while the guest
        // network is null when absent. When several networks share a type, the earliest in list
        // order is used.
        return WifiDisplay(
            networks = networks,
            primaryNetwork = networks.first { it.type == RouterSettings.WiFiNetwork.Type.PRIMARY },
            guestNetwork = networks.firstOrNull { it.type == RouterSettings.WiFiNetwork.Type.GUEST },
            maxSsidLength = wifi.radioBandNameLengthRestriction
        )
    }
}
