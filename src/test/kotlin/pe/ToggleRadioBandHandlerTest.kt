/*
 * Tests ToggleRadioBandHandler on CpeRouterSettings built from a CpeConfig. toggle feeds one
 * ToggleRadioBand action to the handler with a view state that holds the current Wi-Fi, and takes
 * the single Updated state it emits. It copies that Wi-Fi into the settings and rebuilds settings
 * from the resulting config. Each check therefore sees the Wi-Fi as the config reads it back.
 * bandsOn reduces settings to the primary network's enabled bands and their names, in order.
 */
package pe

import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import com.norrovex.quasar.api.model.cloud.usersite.CpeRouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiRadioBand
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import notification.Notification2
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The band switch, on the router whose band can be switched (a Linksys router's CPE config, where both bands under
 * one name show as one combined band): turned off, the bands go on under names of their own, and the config saved
 * from it reads back so; turned on again, they share one name again.
 */
class ToggleRadioBandHandlerTest {
    /** Switches the combined band, saves the change into the config as the save does, and reads the config back. */
    private fun toggle(settings: RouterSettings, enabled: Boolean): RouterSettings = runBlocking {
        // The handler only needs a view state that carries the current Wi-Fi; an error state with
        // an empty message serves for that.
        val state = WifiViewState.DisplayingError(current = settings.wifi, error = Notification2<Unit>(message = "", action = null))
        val change = WifiChangeAction.ToggleRadioBand(WiFiNetwork.Type.PRIMARY, WiFiRadioBand.Type.ARTIFICIAL_DUAL, enabled)
        // single fails unless the handler emits exactly one state, and the cast fails unless that
        // state is Updated.
        val wifi = (ToggleRadioBandHandler().handle(change, state).single() as WifiSettingsState.Updated).updated
        // Rebuilding from currentCpeConfig keeps only what the config stores, so the result
        // matches a save followed by a load.
        CpeRouterSettings((settings.copy(wifi = wifi) as CpeRouterSettings).currentCpeConfig)
    }

    /**
     * Only enabled bands are listed, and the !! throws when there is no primary network.
     */
    private fun RouterSettings.bandsOn() = wifi.primaryNetwork!!.radioBands.filter { it.isEnabled }.map { it.type to it.ssid }

    @Test
    fun theCombinedBandTurnedOffSplitsIntoItsBandsAndBack() {
        // Both radios share one name and each has a channel, so the primary network shows as the
        // single ARTIFICIAL_DUAL band.
        val oneName = CpeRouterSettings(CpeConfig(wifiSsid1 = "Lovelace", wifiSsid2 = "Lovelace", wifiRadio1Channel = 6, wifiRadio2Channel = 36))
        val split = toggle(oneName, false)
        // Turned off, the TWO_FOUR band takes the name with _24 and the FIVE band the name with
        // _5, in that order.
        assertEquals(listOf(WiFiRadioBand.Type.TWO_FOUR to "Lovelace_24", WiFiRadioBand.Type.FIVE to "Lovelace_5"), split.bandsOn())
        // Turning the split settings on again gives one band under the plain name, without either
        // suffix.
        assertEquals(listOf(WiFiRadioBand.Type.ARTIFICIAL_DUAL to "Lovelace"), toggle(split, true).bandsOn())
    }

    /** Bands under names of their own keep their own passwords when the Wi-Fi is saved back into the config. */
    @Test
    fun separateBandsKeepTheirPasswords() {
        val twoNames = CpeRouterSettings(CpeConfig(wifiSsid1 = "Lovelace", wifiSsid2 = "Byron",
            wifiAccessPoint1SecurityKeyPassphrase = "Analytical-1843", wifiAccessPoint2SecurityKeyPassphrase = "Difference-1822",
            wifiRadio1Channel = 6, wifiRadio2Channel = 36))
        // Copying the Wi-Fi back unchanged still writes it into the config. Each access point's
        // passphrase must survive that round trip.
        val saved = (twoNames.copy(wifi = twoNames.wifi) as CpeRouterSettings).currentCpeConfig
        assertEquals("Analytical-1843", saved.wifiAccessPoint1SecurityKeyPassphrase)
        assertEquals("Difference-1822", saved.wifiAccessPoint2SecurityKeyPassphrase)
    }
}
