/*
 * Exposes the router's static DHCP assignments as a stream of lists, one list for each non-null
 * router settings value from the loader. A hand-written Flow wrapper subscribes to the settings
 * stream with a collector. That collector converts each settings value and emits the result
 * downstream within the same call, so emissions follow the upstream one for one.
 */
package app.router

import app.network.model.DhcpAssignmentWrapper
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import tomahawk.router.SupportedUnitRouterSettingsLoader

class DhcpAssignmentsSource(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
) {
    fun observeDhcpAssignments(): Flow<List<DhcpAssignmentWrapper>> {
        // Null settings are filtered out first, so nothing is emitted until the loader produces a
        // value.
        return getRouterSettings
            .observeSettingsWithFallback
            .filterNotNull()
            .toDhcpAssignmentsFlow()
    }

    private fun Flow<RouterSettings>.toDhcpAssignmentsFlow(): Flow<List<DhcpAssignmentWrapper>> {
        return DhcpAssignmentsFlow(this)
    }

    private class DhcpAssignmentsFlow(
        private val upstream: Flow<RouterSettings>,
    ) : Flow<List<DhcpAssignmentWrapper>> {
        override suspend fun collect(collector: FlowCollector<List<DhcpAssignmentWrapper>>) {
            upstream.collect(DhcpAssignmentsCollector(collector))
        }

        private inner class DhcpAssignmentsCollector(
            private val collector: FlowCollector<List<DhcpAssignmentWrapper>>,
        ) : FlowCollector<RouterSettings> {
            /**
             * Settings without a DHCP config, or without static assignments, still emit an empty
             * list rather than skipping, so every settings value reaching here produces one
             * emission.
             */
            override suspend fun emit(value: RouterSettings) {
                (
                    value
                        .dhcpConfig
                        ?.staticAssignments
                        ?.map { dhcpItem ->
                            DhcpAssignmentWrapper(
                                macAddress = dhcpItem.macAddress,
                                ipAddress = dhcpItem.ipAddress,
                                comment = dhcpItem.comment,
                            )
                        }
                        ?: emptyList<DhcpAssignmentWrapper>()
                    )
                    .also { dhcpAssignments ->
                        collector.emit(dhcpAssignments)
                    }
            }
        }
    }
}
