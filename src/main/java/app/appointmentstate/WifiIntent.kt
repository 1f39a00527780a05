/*
 * Defines the actions a Wi-Fi settings screen can send as a closed set of Action subtypes, so a
 * handler can match them exhaustively. Refresh and Save carry no data, and each other action
 * carries one new value for a single setting.
 */
package app.appointmentstate

import app.intent2.Action
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

sealed class WifiIntent : Action {

    /**
     * As objects, every Refresh equals every other Refresh, while data-class actions compare by
     * their fields.
     */
    object Refresh : WifiIntent()

    object Save : WifiIntent()

    data class ToggleWifi(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdateBandSteering(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdateDfs(
        val enabled: Boolean
    ) : WifiIntent()

    /**
     * Both channel updates pair an index with a string value instead of a single flag.
     */
    data class UpdateChannel24(
        val index: Int,
        val value: String
    ) : WifiIntent()

    data class UpdateChannel5(
        val index: Int,
        val value: String
    ) : WifiIntent()

    data class UpdateTryDfs(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdatePptpAlg(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdateSipAlg(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdateWifi6(
        val enabled: Boolean
    ) : WifiIntent()

    data class UpdateSecurityMode(
        val securityMode: RouterSettings.SecurityMode
    ) : WifiIntent()
}
