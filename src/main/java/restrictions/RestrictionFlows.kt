/*
 * Exposes one combined stream of restrictions with devices, built from the remote source and from
 * local reloads. The reloads are triggered by restriction update events. All three flows are built
 * lazily once per instance and shared by every combinedFlow call.
 */
package restrictions

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import app.api.service.ClientApi
import app.flow.startWithFlow
import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class RestrictionFlows(
    restrictionRepository: ClientApi,
    private val getRestrictionsWithDevices: GetRestrictionsWithDevices
) {
    private val restrictionsFlow by lazy {
        (restrictionRepository.observeClientStatus() as Flow<Restriction?>).flatMapMerge {
            restrictionRepository.observeClientCount() as Flow<Restriction>
        }
    }

    // Reloads the locally stored restrictions whenever a restriction update arrives
    private val mergedFlow by lazy {
        restrictionsFlow
            .flatMapLatest {
                getRestrictionsWithDevices.observeWithDevices(true)
            }
    }
    private val devicesFlow by lazy {
        getRestrictionsWithDevices.observeWithDevices(false)
    }

    fun combinedFlow()  = mergedFlow.startWithFlow(devicesFlow)
}
