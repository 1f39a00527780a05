/*
 * Picks the router settings stream for a paired unit's state. ThirdPartyRouter states are routed
 * first: a TOMAHAWK unit type reads the power API, and equipment matching isEx3510OrDx4510 or
 * isLinksysMx5500 with a known MAC uses the CPE config flow. Every other state falls back to its
 * product line, using the same mapping as GetRouterSettingsUseCase. When no source fits, an
 * UnsupportedUnitTypeException naming this class and the unit type is passed to fromThrowable.
 */
package tomahawk.router

import app.api.service.PowerApi
import app.device2.ProductLine
import app.device2.isEx3510OrDx4510
import app.device2.isMx5500 as isLinksysMx5500
import app.device3.SecuritySettings
import app.flow.fromThrowable
import app.pairing.UnitState
import app.pairing.toUnitType
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.exception.UnsupportedUnitTypeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class GetRouterSettingsBySupportedUnitStateUseCase(
    private val tomahawkRemoteSettingsRepository: PowerApi,
    private val getUsersite: UsersiteSyncController,
    private val getTomahawkRouterSettings: RouterSettingsFlowProvider,
    private val getDashConfigRouterSettings: GetCpeConfigFlowUseCase,
    private val securitySettings: SecuritySettings,
) {

    fun getRouterSettingsForUnit(supportedUnitState: UnitState): Flow<RouterSettings?> = when {
        // This is checked before the equipment branches, so a TOMAHAWK third-party router uses the
        // power API even if its equipment would match a CPE model. filterIsInstance drops power
        // emissions that are not RouterSettings.
        supportedUnitState is UnitState.ThirdPartyRouter && supportedUnitState.toUnitType() == ProductLine.TOMAHAWK -> {
            tomahawkRemoteSettingsRepository.observePower().filterIsInstance<RouterSettings>()
        }
        // The macAddress null check is what keeps the !! on the next line from throwing. A
        // ThirdPartyRouter with no MAC skips both CPE branches and reaches the product-line
        // fallback.
        supportedUnitState is UnitState.ThirdPartyRouter && supportedUnitState.equipment.isEx3510OrDx4510() &&
            supportedUnitState.equipment.macAddress != null -> {
            getDashConfigRouterSettings.getConfigFlow(supportedUnitState.equipment.macAddress!!, supportedUnitState.equipment)
        }
        // This uses the same CPE config flow. GetCpeConfigFlowUseCase itself chooses
        // CpeRouterSettings for this model.
        supportedUnitState is UnitState.ThirdPartyRouter && supportedUnitState.equipment.isLinksysMx5500() &&
            supportedUnitState.equipment.macAddress != null -> {
            getDashConfigRouterSettings.getConfigFlow(supportedUnitState.equipment.macAddress!!, supportedUnitState.equipment)
        }
        else -> {
            when (val unitType = supportedUnitState.toUnitType()) {
                ProductLine.TOMAHAWK -> getTomahawkRouterSettings.observeRouterSettings
                ProductLine.TOTEM, ProductLine.ARROWHEAD -> getUsersite.observeSync()
                else -> when {
                    // For product lines other than TOMAHAWK, TOTEM and ARROWHEAD, a remembered
                    // login still gets the usersite sync stream. Without one, the unit type is
                    // reported as unsupported.
                    securitySettings.isRememberMe -> getUsersite.observeSync()
                    else -> fromThrowable(UnsupportedUnitTypeException(
                        "GetRouterSettingsBySupportedUnitStateUseCase",
                        unitType
                    ))
                }
            }
        }
    }
}
