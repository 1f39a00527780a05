/*
 * Turns the stream of restrictions into the set of MAC addresses restricted at the current time.
 * The check is re-evaluated each time the restriction list emits.
 */
package app.device

import app.api.service.ClientApi
import app.cloud.util.isRestrictedNow
import com.norrovex.quasar.api.model.cloud.Restriction
import app.time.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveRestrictionDeviceMacs(
    private val restrictionRepository: ClientApi,
    private val timeProvider: TimeProvider
) {


    fun observeActiveDeviceMacs(): Flow<Set<String>> {
        // The clock is read only on emission; null MAC lists count as empty, and the set drops
        // MACs shared by several active restrictions.
        return (restrictionRepository.observeClients() as Flow<List<Restriction>>).map { restrictions ->
            return@map restrictions
                .filter { it.isRestrictedNow(timeProvider) }
                .map { restriction -> restriction.macAddresses.orEmpty() }
                .flatten()
                .toSet()
        }
    }

}
