/*
 * Maps a product line to the stream its router settings come from: TOMAHAWK reads the
 * RouterSettingsFlowProvider, and TOTEM and ARROWHEAD read the usersite sync. Any other line gets
 * the usersite sync only when isRememberMe is set. Otherwise an UnsupportedUnitTypeException
 * tagged with this class name and the product line is passed to fromThrowable.
 */
package tomahawk.router

import app.device2.ProductLine
import app.device3.SecuritySettings
import app.flow.fromThrowable
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.exception.UnsupportedUnitTypeException
import kotlinx.coroutines.flow.Flow

class GetRouterSettingsUseCase(
    private val getUsersite: UsersiteSyncController,
    private val getTomahawkUsersite: RouterSettingsFlowProvider,
    private val securitySettings: SecuritySettings
) {

    fun getRouterSettings(
        productLine: ProductLine
    ): Flow<RouterSettings?> = when (productLine) {
        ProductLine.TOMAHAWK -> {
            getTomahawkUsersite.observeRouterSettings
        }
        ProductLine.TOTEM, ProductLine.ARROWHEAD -> {
            getUsersite.observeSync()
        }
        else -> when {
            securitySettings.isRememberMe -> getUsersite.observeSync()
            else -> fromThrowable(UnsupportedUnitTypeException(
                "GetRouterSettingsUseCase",
                productLine
            ))
        }
    }
}
