package restrictions

import app.network.model.RestrictionCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.service.RestrictionRepository
import app.time.TimeProvider
import yc.isActive

class RestrictionFlowUseCase(
    private val restrictionRepository: RestrictionRepository,
    private val timeProvider: TimeProvider
) {

    /**
     * Matching is exact string membership, so a MAC address in a different case or format counts
     * as no match. Example: three matching restrictions, one of them active now, gives
     * RestrictionCount(3, 1).
     */
    operator fun invoke(macAddress: String): Flow<RestrictionCount> =
        restrictionRepository.observeRestrictions()
            .map { restrictions -> restrictions.filter { restriction -> macAddress in restriction.macAddresses } }
            .map restrictions@{ restrictions ->
                return@restrictions RestrictionCount(restrictions.size, restrictions.count { r -> isActive(r, timeProvider) })
            }

}
