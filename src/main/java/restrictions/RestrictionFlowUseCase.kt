/*
 * Turns the client stream into per-device restriction counts, recomputed on each emitted list.
 */
package restrictions

import app.network.model.RestrictionCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.service.ClientApi
import app.cloud.util.isRestrictedNow
import com.norrovex.quasar.api.model.cloud.Restriction
import app.time.TimeProvider

class RestrictionFlowUseCase(
    private val restrictionRepository: ClientApi,
    private val timeProvider: TimeProvider
) {

    /**
     * A null MAC list never matches; the first count is all matches, the second only those
     * restricted at the time the provider reports when a list arrives.
     */
    operator fun invoke(macAddress: String): Flow<RestrictionCount> =
        (restrictionRepository.observeClients() as Flow<List<Restriction>>)
            .map { restrictions -> restrictions.filter { restriction -> macAddress in restriction.macAddresses.orEmpty() } }
            .map restrictions@{ restrictions ->
                return@restrictions RestrictionCount(restrictions.size, restrictions.count { r -> r.isRestrictedNow(timeProvider) })
            }

}
