/*
 * Turns a stream of restriction lists into lists that pair each restriction with its devices.
 * observeWithDevices picks the source (the local repository or the remote client API) through
 * createRestrictionFlow, then maps every emitted list through mapToDevices. mapToDevices looks up
 * devices by each restriction's MAC addresses.
 */
package restrictions

import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.account.RestrictionRepository as RestrictionLocalRepository
import app.network.model.RestrictionWithDevicesWrapper
import app.api.service.ClientApi
import repository.DeviceApi
import app.flow.fromSupplier

class GetRestrictionsWithDevices(
    private val restrictionRepository: ClientApi,
    private val restrictionLocalRepository: RestrictionLocalRepository,
    private val deviceRepository: DeviceApi
){
    private suspend fun List<Restriction>.mapToDevices() : List<RestrictionWithDevicesWrapper> {
        return this.map {
            // A failed device lookup leaves the restriction without devices
            try {
                // Null macAddresses become an empty list before the lookup. Restrictions are
                // resolved one after another, so one list emission waits for every lookup.
                RestrictionWithDevicesWrapper(it, deviceRepository.batchUpdate(it.macAddresses.orEmpty()))
            } catch (e: Throwable) {
                RestrictionWithDevicesWrapper(it, emptyList())
            }
        }
    }

    private fun createRestrictionFlow(local: Boolean): Flow<List<Restriction>> {
        return if(local)
        {
            fromSupplier { restrictionLocalRepository.fetchAll() }
        }else
        {
            restrictionRepository.observeClients() as Flow<List<Restriction>>
        }
    }
    /**
     * With the default false, restrictions come from the remote client API rather than the local
     * repository.
     */
    fun observeWithDevices(local: Boolean = false): Flow<List<RestrictionWithDevicesWrapper>> {
        val restrictionFlow = createRestrictionFlow(local)
        return restrictionFlow.map { restrictions ->
            restrictions.mapToDevices()
        }
    }
}
