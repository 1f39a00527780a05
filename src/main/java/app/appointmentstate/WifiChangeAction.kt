/*
 * Actions that edit Wi-Fi settings: refresh and reset, plus changes to one network picked by its
 * network type.
 */
package app.appointmentstate

import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import app.intent2.Action
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

sealed class WifiChangeAction : Action {

    object Refresh : WifiChangeAction()
    object Reset : WifiChangeAction()

    data class ToggleNetwork(
        val networkType: RouterSettings.WiFiNetwork.Type,
        val enabled: Boolean
    ) : WifiChangeAction()

    /**
     * Both types are needed, since the radio band sits inside the network named by networkType.
     */
    data class ToggleRadioBand(
        val networkType: RouterSettings.WiFiNetwork.Type,
        val radioBandType: RouterSettings.WiFiRadioBand.Type,
        val enabled: Boolean
    ) : WifiChangeAction()

    /**
     * SSID and password are Compose TextFieldValue, so they carry selection and composition along
     * with the text.
     */
    data class UpdateSsid(
        val networkType: RouterSettings.WiFiNetwork.Type,
        val ssid: FieldValue
    ) : WifiChangeAction()

    data class UpdatePassword(
        val networkType: RouterSettings.WiFiNetwork.Type,
        val password: FieldValue
    ) : WifiChangeAction()

}
