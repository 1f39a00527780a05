package app.router

import app.flow.onErrorEmitItem
import com.norrovex.quasar.api.model.cloud.usersite.WiFiNetworkLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

/**
 * Produces the SSID of the first enabled band of the router's Wi-Fi network,
 * or null when there is none or an error occurs.
 */
class WifiBandProvider(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {

    /**
     * Each new settings emission yields a fresh lookup; errors end the flow with a single null
     * instead of propagating.
     */
    fun observeBandName(): Flow<String?> = getRouterSettings
        .observeSettingsWithFallback()
        .map { settings ->
            val network = WiFiNetworkLookup.findNetwork(settings.wiFi) ?: return@map null

            // Bands are checked in fixed order first to fifth, so the first enabled one wins even
            // if later bands are also enabled.
            listOf(
                WiFiNetworkLookup.firstBand(network),
                WiFiNetworkLookup.secondBand(network),
                WiFiNetworkLookup.thirdBand(network),
                WiFiNetworkLookup.fourthBand(network),
                WiFiNetworkLookup.fifthBand(network)
            ).firstOrNull { it.isEnabled }?.ssid
        }
        .onErrorEmitItem { null }
}
