/*
 * Writes new Wi-Fi settings into the router settings through the base class's update. It then
 * joins the phone to the primary network's first enabled band. The copy with the new wifi is
 * captured in result inside the update lambda. A ConnectException from update is swallowed, so the
 * reconnect still runs.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork
import kotlinx.serialization.json.Json
import java.net.ConnectException
import tomahawk.router.RouterSettingsUseCase
import tomahawk.router.SupportedUnitRouterSettingsLoader
import tomahawk.router.UpdateRouterSettingsUseCase

/**
 * [RouterSettingsUseCase] subclass that updates the Wi-Fi settings
 * and then reconnects to the configured network.
 */
class WifiSettingsUpdater(
    getRouterSettings: SupportedUnitRouterSettingsLoader,
    updateRouterSettings: UpdateRouterSettingsUseCase,
    json: Json,
    private val connectToWifiNetwork: WifiConnectionHelper,
) : RouterSettingsUseCase(
    getRouterSettings = getRouterSettings,
    updateRouterSettings = updateRouterSettings,
    json = json,
) {
    suspend operator fun invoke(wifi: RouterSettings.WiFi): RouterSettings {
        var result: RouterSettings? = null
        try {
            update { settings ->
                settings.copy(wifi = wifi).also { result = it }
            }
        } catch (e: ConnectException) {
            // A ConnectException is tolerated; the reconnect below still runs
        }
        // ssid and password come from the same first enabled band. If no band is enabled or
        // primaryNetwork is null, no connection is attempted.
        val ssid = wifi.primaryNetwork?.radioBands?.firstOrNull { it.isEnabled }?.ssid
        val password = wifi.primaryNetwork?.radioBands?.firstOrNull { it.isEnabled }?.password
        if (ssid != null && password != null)
            connectToWifiNetwork.connect(ssid = ssid, password = password)
        // result holds the copy built inside the update lambda; the !! assumes that lambda ran.
        return result!!
    }
}
