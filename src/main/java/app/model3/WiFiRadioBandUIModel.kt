/*
 * Holds one radio band's title and SSID, with an optional password and description.
 */
package app.model3

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class WiFiRadioBandUIModel(
    private val type: RouterSettings.WiFiRadioBand.Type,
    val title: String,
    val ssid: String,
    val password: String?,
    val description: String?,
)
