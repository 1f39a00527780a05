/*
 * Maps router Wi-Fi settings to a WiFiSettings UI model with one entry per enabled radio band
 * whose SSID passes BandFilter.isValid. Each band gets a title picked from its network type
 * (primary or guest) and its band type, plus a description for only some combinations. Label
 * holders are fetched once at construction from the ItemFinder and read through getters on each
 * call. Output order follows the networks list and, within each network, its band order.
 */
package app.ui.mapper

import app.model3.WiFiRadioBandUIModel
import app.model3.WiFiSettings
import app.res.StringRes
import app.ui.di.ItemFinder
import app.util.BandFilter
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

/**
 * resourceAccessor is only a constructor parameter, used by the initializers below and not kept as
 * a field.
 */
class WiFiSettingsMapper(
    resourceAccessor: ItemFinder,
) {

    private val twoFourTitleLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_two_four)

    private val fiveTitleLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_five)

    private val sixTitleLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_six)

    private val dualTitleLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_dual)

    private val twoFourSubLabel = resourceAccessor.getItemAt(StringRes.wifi_guest_two_four)

    private val fiveSubLabel = resourceAccessor.getItemAt(StringRes.wifi_guest_five)

    private val sixSubLabel = resourceAccessor.getItemAt(StringRes.wifi_guest_six)

    private val dualSubLabel = resourceAccessor.getItemAt(StringRes.wifi_guest_dual)

    private val primaryBandLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_two_four_subtitle)

    private val guestBandLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_five_subtitle)

    private val primaryNetworkLabel = resourceAccessor.getItemAt(StringRes.wifi_primary_dual_subtitle)

    private val guestNetworkLabel = resourceAccessor.getItemAt(StringRes.wifi_guest_dual_subtitle)

    /**
     * Getter names do not always match the keys they read. For example, guestTitleLabel reads
     * wifi_primary_five, and primaryFiveLabel reads wifi_primary_five_subtitle through
     * guestBandLabel, so go by the key when reusing one.
     */
    private val guestDualLabel get() = guestNetworkLabel.value

    private val primaryTwoFourLabel get() = primaryBandLabel.value

    private val primaryFiveLabel get() = guestBandLabel.value

    private val primaryDualLabel get() = primaryNetworkLabel.value

    private val guestTwoFourLabel get() = twoFourSubLabel.value

    private val guestFiveLabel get() = fiveSubLabel.value

    private val guestSixLabel get() = sixSubLabel.value

    private val guestDualBandLabel get() = dualSubLabel.value

    private val primaryTitleLabel get() = twoFourTitleLabel.value

    private val guestTitleLabel get() = fiveTitleLabel.value

    private val primarySixLabel get() = sixTitleLabel.value

    private val primaryDualTitle get() = dualTitleLabel.value

    /**
     * Disabled bands and bands whose SSID fails the filter are dropped before mapping. A network
     * whose bands are all dropped contributes nothing, and flatMap joins the rest into one list.
     */
    suspend fun buildWiFiSettings(networks: RouterSettings) = WiFiSettings(
        bands = networks.wifi.networks
            .flatMap { wifi ->
                wifi.radioBands
                    .filter { it.isEnabled && BandFilter.isValid(it.ssid) }
                    .map { radio ->
                        val titleText = when (wifi.type) {
                            // The title whens list every band type without an else, so a new band
                            // type needs a branch here before this compiles; DUAL and
                            // ARTIFICIAL_DUAL share a title.
                            RouterSettings.WiFiNetwork.Type.PRIMARY -> when (radio.type) {
                                RouterSettings.WiFiRadioBand.Type.TWO_FOUR -> primaryTitleLabel
                                // The primary five-band title comes from guestTitleLabel, which
                                // reads the wifi_primary_five key.
                                RouterSettings.WiFiRadioBand.Type.FIVE -> guestTitleLabel
                                RouterSettings.WiFiRadioBand.Type.SIX -> primarySixLabel
                                RouterSettings.WiFiRadioBand.Type.DUAL,
                                RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> primaryDualTitle
                            }

                            RouterSettings.WiFiNetwork.Type.GUEST -> when (radio.type) {
                                RouterSettings.WiFiRadioBand.Type.TWO_FOUR -> guestTwoFourLabel
                                RouterSettings.WiFiRadioBand.Type.FIVE -> guestFiveLabel
                                RouterSettings.WiFiRadioBand.Type.SIX -> guestSixLabel
                                RouterSettings.WiFiRadioBand.Type.DUAL,
                                RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> guestDualBandLabel
                            }
                        }

                        // Descriptions exist only for primary 2.4, 5 and dual bands and for guest
                        // dual bands; primary six and guest single bands get null. For example, a
                        // guest FIVE band gets the guest five title and a null description.
                        val subText = when (wifi.type) {
                            RouterSettings.WiFiNetwork.Type.PRIMARY -> when (radio.type) {
                                RouterSettings.WiFiRadioBand.Type.TWO_FOUR -> primaryTwoFourLabel
                                RouterSettings.WiFiRadioBand.Type.FIVE -> primaryFiveLabel
                                RouterSettings.WiFiRadioBand.Type.DUAL,
                                RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> primaryDualLabel
                                else -> null
                            }

                            RouterSettings.WiFiNetwork.Type.GUEST -> when (radio.type) {
                                RouterSettings.WiFiRadioBand.Type.DUAL,
                                RouterSettings.WiFiRadioBand.Type.ARTIFICIAL_DUAL -> guestDualLabel
                                else -> null
                            }
                        }
                        // A null SSID becomes an empty string, while the password is passed
                        // through unchanged.
                        WiFiRadioBandUIModel(
                            type = radio.type,
                            title = titleText,
                            ssid = radio.ssid.orEmpty(),
                            password = radio.password,
                            description = subText
                        )
                    }
            }
    )
}
