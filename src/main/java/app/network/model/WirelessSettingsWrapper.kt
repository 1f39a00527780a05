/*
 * Pairs router settings with the product line they apply to, which may be unknown.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import app.device2.ProductLine

data class WirelessSettingsWrapper(
    val settings: RouterSettings,
    val unitType: ProductLine?
)
