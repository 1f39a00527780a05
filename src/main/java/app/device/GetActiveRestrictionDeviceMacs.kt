package app.device

import app.api.service.ClientApi
import app.restriction.isActive
import app.time.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveRestrictionDeviceMacs(
    private val restrictionRepository: ClientApi,
    private val timeProvider: TimeProvider
) {


    /**
     * Only restrictions active at the time the provider gives are counted; a MAC listed by several
     * active restrictions appears once in the set.
     */
    fun observeActiveDeviceMacs(): Flow<Set<String>> {
        return restrictionRepository.observeClients().map { restrictions ->
            return@map restrictions
                .filter { it.isActive(timeProvider) }
                .map { restriction -> restriction.macAddresses }
                .flatten()
                .toSet()
        }
    }

}
