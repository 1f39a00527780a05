/*
 * Lists the outcomes a Wi-Fi settings handler can report as a closed set of Result subtypes.
 */
package app.appointmentstate

import app.intent2.Result
import app.model3.WirelessSettingsModel as Settings
import app.network.model.WirelessSettingsWrapper

sealed class WifiResult : Result {

    object Idle : WifiResult()

    data class FinishedLoading(
        val wrapper: WirelessSettingsWrapper
    ) : WifiResult()

    data class Updated(
        val updated: Settings
    ) : WifiResult()

    /**
     * The message defaults to null, so an error can be reported without text.
     */
    data class EncounteredError(
        val message: String? = null
    ) : WifiResult()

    object Dismissed : WifiResult()

    object Reset : WifiResult()

    data class FinishedSaving(
        val updated: Settings
    ) : WifiResult()
}
