/*
 * Maps each router settings value to one SSID. Null settings are dropped before mapping, so they
 * emit nothing. Settings without a primary network map to null. Otherwise the bands are checked in
 * a fixed order.
 */
package app.router

import app.flow.onErrorEmitItem
import com.norrovex.quasar.api.model.cloud.usersite.artificialDualBand
import com.norrovex.quasar.api.model.cloud.usersite.dual24Band
import com.norrovex.quasar.api.model.cloud.usersite.dual5Band
import com.norrovex.quasar.api.model.cloud.usersite.dual6Band
import com.norrovex.quasar.api.model.cloud.usersite.dualBand
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

/**
 * Produces the SSID of the first enabled band of the router's Wi-Fi network,
 * or null when there is none or an error occurs.
 */
class WifiBandProvider(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {

    fun observeBandName(): Flow<String?> = getRouterSettings
        .observeSettingsWithFallback
        .filterNotNull()
        .map { settings ->
            val network = settings.wifi.primaryNetwork ?: return@map null

            // The list order sets priority. If dual24Band is off and both dual5Band and dual6Band
            // are on, the dual5Band SSID wins. A null band, or one whose isEnabled is null, is
            // skipped, and an enabled band with a null ssid yields null.
            listOf(
                network.dual24Band,
                network.dual5Band,
                network.dual6Band,
                network.dualBand,
                network.artificialDualBand
            ).firstOrNull { it?.isEnabled == true }?.ssid
        }
        .onErrorEmitItem { null }
}
