/*
 * Serves Restriction models through relays: a CacheWriter saves or deletes locally and then
 * publishes to the update or delete relay, while observeClientCount and observeClientStatus read
 * those relays back. Listing, removal, update and creation delegate to inherited base-class
 * methods, and each listed restriction's cloudId is recorded in the timed cache.
 */
package app.account2

import app.api.DeviceApi
import app.api.service.ClientApi
import app.api.service.TimedCache
import app.repository.WebRepository
import app.source.ModelSource
import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** A client repository that can update client restrictions. */
class RestrictionRepository(
    localRepository: DeviceApi,
    webRepository: WebRepository,
    private val updateRelay: MutableStateFlow<Restriction>,
    private val deleteRelay: MutableStateFlow<Restriction>,
    repositoryCacheTime: TimedCache
) : BaseModelSource<Restriction>(localRepository, webRepository, repositoryCacheTime), ModelSource<Restriction>, ClientApi {
    private val cacheWriter = CacheWriter<Restriction>(localRepository, updateRelay, deleteRelay)

    /**
     * Built on first access. Both wrap state flows, so collectors start from the relay's current
     * value.
     */
    private val deleteFlow by lazy { buildDeleteFlow() }
    private val updateFlow by lazy { buildUpdateFlow() }

    override suspend fun save(model: Restriction) = cacheWriter.save(model)

    override suspend fun delete(model: Restriction) = cacheWriter.delete(model)

    override fun observeClientCount(): Flow<Restriction> = updateFlow

    private fun buildUpdateFlow() = updateRelay.asStateFlow().filterNotNull()
    private fun buildDeleteFlow() = deleteRelay.asStateFlow().filterNotNull()

    override fun observeClientStatus(): Flow<Restriction?> = deleteFlow

    override fun observeClients(): Flow<List<Restriction>> {
        return observeAllModels().onEach { clients ->
            // Records the cache time of every emitted restriction.
            for (client in clients) repositoryCacheTime.record(client.cloudId)
        }
    }

    override suspend fun removeClient(deviceId: String) = deleteModel(deviceId)

    /**
     * Unchecked cast; keys are not checked to be Strings here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun updateClient(deviceId: String, data: Map<*, *>) = updateModel(deviceId, data as Map<String, Any>)

    /**
     * Casts to a map with nullable values, unlike updateClient, and passes it to the inherited
     * download step.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createClient(data: Map<*, *>) = downloadModels(data as Map<String, Any?>)
}
