/*
 * Feeds one UpdateSsid action for the guest network into UpdateSsidUseCase, which is invoked as a
 * function. The view state carries Wi-Fi built from a CpeConfig whose third name is the guest
 * network's. The single Updated state that comes out must give the guest network exactly one band.
 * That band's name is made from the typed text.
 */
package pe

import androidx.compose.ui.text.input.TextFieldValue
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import com.norrovex.quasar.api.model.cloud.usersite.CpeRouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import notification.Notification2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Wi-Fi network screen's name change: the guest network's new name is the one the settings keep. */
class UpdateSsidUseCaseTest {
    @Test
    fun theGuestNetworksNewNameIsKept() = runBlocking {
        // The guest name in the config already ends in _Guest, while the two main radios share
        // another name.
        val settings = CpeRouterSettings(CpeConfig(wifiSsid1 = "Lovelace", wifiSsid2 = "Lovelace", wifiSsid3 = "Lovelace_Guest", wifiRadio1Channel = 6, wifiRadio2Channel = 36))
        val state = WifiViewState.DisplayingError(current = settings.wifi, error = Notification2<Unit>(message = "", action = null))
        val change = WifiChangeAction.UpdateSsid(WiFiNetwork.Type.GUEST, TextFieldValue("Visitors"))
        val wifi = (UpdateSsidUseCase()(change, state).single() as WifiSettingsState.Updated).updated
        // The typed Visitors comes back as Visitors_Guest. single also fails if the guest network
        // is missing or appears twice.
        assertEquals(listOf("Visitors_Guest"), wifi.networks.single { it.type == WiFiNetwork.Type.GUEST }.radioBands.map { it.ssid })
    }
}
