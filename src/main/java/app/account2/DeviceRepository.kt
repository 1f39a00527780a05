/*
 * Serves Device models: save and delete go through a CacheWriter that writes locally and then
 * publishes to the update or delete relay, and two observers read those relays back as flows.
 * Listing, lookup, removal and configuration delegate to inherited base-class methods, and the
 * list flow records each device's cloudId in the timed cache.
 */
package app.account2

import app.api.ExtendedApi
import app.api.service.DeviceApi
import app.api.service.TimedCache
import app.repository.WebRepository
import app.source.ModelSource
import com.norrovex.quasar.api.model.cloud.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class DeviceRepository(
    private val localRepository: ExtendedApi,
    webRepository: WebRepository,
    private val updateRelay: MutableStateFlow<Device>,
    private val deleteRelay: MutableStateFlow<Device>,
    repositoryCacheTime: TimedCache
) : BaseModelSource<Device>(localRepository, webRepository, repositoryCacheTime), ModelSource<Device>, DeviceApi {
    /**
     * Uses the relays passed in, so any other holder of them sees the same emissions.
     */
    private val cacheWriter = CacheWriter<Device>(localRepository, updateRelay, deleteRelay)

    /**
     * As state flows, a new collector first gets the current value, and a value equal to the
     * current one is not delivered again.
     */
    private val updateFlow = updateRelay.asStateFlow().filterNotNull()
    private val deleteFlow = deleteRelay.asStateFlow().filterNotNull()

    override suspend fun save(model: Device) = cacheWriter.save(model)

    override suspend fun delete(model: Device) = cacheWriter.delete(model)

    override fun observeDevices(): Flow<Device> = updateFlow

    override fun getDevices(): Flow<List<Device>> {
        return observeAllModels().onEach { devices ->
            // Records the cache time of every emitted device.
            for (device in devices) repositoryCacheTime.record(device.cloudId)
        }
    }

    override fun get(cloudId: String): Flow<Device?> = observeModel(cloudId)

    override fun observeStatus(): Flow<Device?> = deleteFlow

    override suspend fun remove(deviceId: String) = deleteModel(deviceId)

    /**
     * The cast is unchecked, so a map with non-String keys is not rejected here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun configure(deviceId: String, data: Map<*, *>) =
        updateModel(deviceId, data as Map<String, Any>)

    /**
     * Writes straight to the local store, so nothing is published on either relay.
     */
    override suspend fun batchUpdate(items: List<*>) = localRepository.saveAll(items)
}
