/*
 * Turns the enabled CPE config stream for one router MAC into router settings objects.
 * getConfigFlow asks the repository to observe the config, passing whether isEx3510OrDx4510 holds
 * for the equipment, and keeps only CpeConfig emissions. It wraps them in a flow that converts
 * each config as it is collected. The equipment check runs again for every emission, so an
 * unsupported model fails only once a config arrives.
 */
package tomahawk.router

import app.api.service.CpeConfigApi
import app.device2.isEx3510OrDx4510
import app.device2.isMx5500 as isLinksysMx5500
import app.settings.TomahawkRouterSettings
import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfigRouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.CpeRouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class GetCpeConfigFlowUseCase(
    private val cpeConfigRepository: CpeConfigApi
) {

    fun getConfigFlow(macAddress: String, equipment: Equipment): Flow<TomahawkRouterSettings> = EquipmentMappedFlow(
        cpeConfigRepository.observeEnabled(
            macAddress,
            equipment.isEx3510OrDx4510()
        ).filterIsInstance<CpeConfig>(),
        equipment
    )

    // Maps each CpeConfig to the router settings type matching the equipment model
    private class EquipmentMappedFlow(
        private val flow: Flow<CpeConfig>,
        private val equipment: Equipment
    ) : Flow<TomahawkRouterSettings> {

        // Each call to collect starts a fresh collection of the upstream repository flow, so every
        // collector gets its own mapping.
        override suspend fun collect(collector: FlowCollector<TomahawkRouterSettings>) {
            flow.collect { cpeConfig ->
                val output = when {
                    equipment.isEx3510OrDx4510() -> CpeConfigRouterSettings(cpeConfig)
                    equipment.isLinksysMx5500() -> CpeRouterSettings(cpeConfig)
                    else -> error("Unsupported Equipment model for CpeConfig RouterSettings.")
                }
                collector.emit(output)
            }
        }
    }
}
