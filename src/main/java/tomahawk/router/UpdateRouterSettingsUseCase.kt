/*
 * Applies a router settings change by diffing the old and new settings and sending only the
 * changed fields to one backend, chosen from the current unit state. That backend is the user API,
 * a local key-value endpoint on the router reached by IP with encoded credentials, or the CPE
 * config API keyed by MAC address. The state is checked first by its own type, then by the product
 * line it maps to, then by equipment checks for third-party routers. Any other state throws
 * UnsupportedUnitTypeException.
 */
package tomahawk.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.exception.UnsupportedUnitTypeException
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import app.device2.ProductLine
import app.device2.isEx3510OrDx4510
import app.device2.isMx5500 as isLinksysMx5500
import app.ui.di.ScreenController
import kotlinx.coroutines.flow.first
import app.pairing.UnitState
import app.pairing.toUnitType
import kotlinx.coroutines.flow.filterNotNull
import app.api.service.CpeConfigApi
import app.api.service.KeyValueApi
import app.api.service.UserApi
import app.router.TomahawkRemoteSettingsFlowProvider
import app.settings.TomahawkRouterSettings

class UpdateRouterSettingsUseCase(
    private val getRouterSettingsUpdatedFields: RouterSettingsDiffer,
    private val starryUsersiteRepository: UserApi,
    private val tomahawkLocalUsersiteRepository: KeyValueApi,
    private val cpeConfigRepository: CpeConfigApi,
    private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider,
    private val urlConfig: UrlConfig,
    private val authEncoder: StringTransformer,
    private val supportedUnitStateProvider: ScreenController,
) {
    private suspend fun sendLocalUpdate(updatedFields: Map<String, Any>) {
        // Suspends until the settings flow emits a non-null value and uses only that first one, so
        // the call does not return while the flow emits nothing non-null.
        val ipAuth = getTomahawkIpAuth.remoteSettingsFlow().filterNotNull().first()
        val url = urlConfig.buildUrl(ipAuth.ip)
        val authHeader = authEncoder.combine(ipAuth.username, ipAuth.password)
        tomahawkLocalUsersiteRepository.putValue(url, authHeader, updatedFields)
    }

    suspend fun updateRouterSettings(oldSettings: RouterSettings, newSettings: RouterSettings) {
        val updatedFields = getRouterSettingsUpdatedFields.diffSettings(oldSettings, newSettings)
        val model = supportedUnitStateProvider.model

        // Null when no model is set, so no product line branch can match and a null model ends in
        // the exception.
        val productLine = model?.let {
            it.toUnitType()
        }

        when {
            model is UnitState.Totem -> starryUsersiteRepository.updateUser(updatedFields)
            model is UnitState.Arrowhead -> starryUsersiteRepository.updateUser(updatedFields)
            model is UnitState.Tomahawk -> sendLocalUpdate(updatedFields)
            // Reached only when the state is none of the three direct types but still maps to a
            // product line.
            productLine == ProductLine.TOTEM -> starryUsersiteRepository.updateUser(updatedFields)
            productLine == ProductLine.ARROWHEAD -> starryUsersiteRepository.updateUser(
                updatedFields
            )
            productLine == ProductLine.TOMAHAWK -> sendLocalUpdate(updatedFields)
            // Both third-party branches make the same call and need a MAC address and
            // TomahawkRouterSettings, whose current CPE config is sent with the diff.
            model is UnitState.ThirdPartyRouter
                    && model.equipment.isEx3510OrDx4510()
                    && model.equipment.macAddress != null
                    && newSettings is TomahawkRouterSettings -> {
                cpeConfigRepository.updateConfig(
                    model.equipment.macAddress!!,
                    newSettings.currentCpeConfig,
                    updatedFields
                )
            }
            model is UnitState.ThirdPartyRouter
                    && model.equipment.isLinksysMx5500()
                    && model.equipment.macAddress != null
                    && newSettings is TomahawkRouterSettings -> {
                cpeConfigRepository.updateConfig(
                    model.equipment.macAddress!!,
                    newSettings.currentCpeConfig,
                    updatedFields
                )
            }
            else -> {
                // The product line passed here is null when no model was set.
                throw UnsupportedUnitTypeException(
                    "UpdateRouterSettingsUseCase",
                    productLine,
                )
            }
        }
    }
}
