/*
 * Applies one field edit from an intent to the current settings model and emits the edited copy as
 * an Updated result. Channel edits go through parseValue, which turns free text into a channel
 * number. A security mode edit sets the 2.4 GHz, 5 GHz and guest modes together. Intents not
 * listed here, or a missing current model, fail the flow with IllegalStateException.
 */
package app.wireless

import app.appointmentstate.ViewState
import app.appointmentstate.WifiIntent
import app.appointmentstate.WifiResult
import app.model3.WirelessSettingsModel as Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Updates the Wireless Settings State from an update intent.
 */
class WirelessNumberParser  {

    fun execute(intent: WifiIntent, viewState: ViewState?): Flow<WifiResult> = flow {
        val current = viewState?.current
            ?: error("Unexpected Wireless Settings State for Update Intent. state = $viewState")

        val updated = when (intent) {
            is WifiIntent.UpdateBandSteering -> current.copy(isBandSteeringEnabled = intent.enabled)
            is WifiIntent.UpdateChannel24 -> current.copy(channel24 = parseValue(intent.value, intent.index))
            is WifiIntent.UpdateChannel5 -> current.copy(channel5 = parseValue(intent.value, intent.index))
            is WifiIntent.UpdateDfs -> current.copy(isDfsEnabled = intent.enabled)
            is WifiIntent.UpdatePptpAlg -> current.copy(isPptpAlgEnabled = intent.enabled)
            is WifiIntent.UpdateSipAlg -> current.copy(isSipAlgEnabled = intent.enabled)
            is WifiIntent.UpdateTryDfs -> current.copy(isTryDfsFirstEnabled = intent.enabled)
            is WifiIntent.UpdateWifi6 -> current.copy(isWiFi6Enabled = intent.enabled)
            is WifiIntent.UpdateSecurityMode -> current.copy(
                securityMode24GHz = intent.securityMode,
                securityMode5GHz = intent.securityMode,
                securityModeGuest = intent.securityMode,
            )
            else -> error("Unexpected Wireless Settings Intent. intent = $intent")
        }

        emit(WifiResult.Updated(updated))
    }

    /**
     * Parses the string [value] into an Integer channel for its index.
     */
    private fun parseValue(value: String, index: Int): Settings.WirelessChannelModel {
        // Text that parses as an integer is used as is, including a sign. Otherwise only its digit
        // characters are kept, so "Ch 36" gives 36 and "1-6" gives 16. Text with no digits, or
        // with too many digits to fit an Int, gives 0.
        var channelValue = value.toIntOrNull()

        if (channelValue == null) {
            val sb = StringBuilder()

            for (char in value) {
                if (char.isDigit()) {
                    sb.append(char)
                }
            }
            channelValue = sb.toString().toIntOrNull() ?: 0
        }

        // The model keeps the raw text next to the parsed number; the fourth argument is fixed at
        // 0.
        return Settings.WirelessChannelModel(index, channelValue, value, 0)
    }
}
