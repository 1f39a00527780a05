/*
 * Results for Wi-Fi settings: start and finish markers for loading and for saving, an error with
 * an optional message, and Updated.
 */
package app.appointmentstate

import app.intent2.Result
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

sealed class WifiSettingsState : Result {

    object StartLoading : WifiSettingsState()
    data class FinishedLoading(val current: RouterSettings.WiFi) : WifiSettingsState()
    data class EncounteredError(val message: String? = null) : WifiSettingsState()

    object StartSaving : WifiSettingsState()
    data class FinishedSaving(val current: RouterSettings.WiFi) : WifiSettingsState()
    /**
     * Updated holds its WiFi value under its own name, apart from the current value that the
     * loading and saving results carry.
     */
    data class Updated(val updated: RouterSettings.WiFi) : WifiSettingsState()

}
