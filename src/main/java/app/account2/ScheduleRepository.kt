/*
 * Exposes schedule Services through the inherited BaseModelSource helpers and records each
 * observed cloudId in the shared TimedCache. Batch updates go straight to the local BulkApi
 * instead.
 */
package app.account2

import app.api.BulkApi
import app.api.service.ScheduleApi
import app.api.service.TimedCache
import app.repository.WebRepository
import com.norrovex.quasar.api.model.cloud.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ScheduleRepository(
    private val localRepository: BulkApi,
    webRepository: WebRepository,
    repositoryCacheTime: TimedCache,
) : BaseModelSource<Service>(localRepository, webRepository, repositoryCacheTime), ScheduleApi {
    override fun observeSchedules() : Flow<List<Service>> {
        // Every emission records all cloudIds again, so a list of three Services makes three
        // record calls per emission.
        return observeAllModels().onEach { services ->
            services.forEach { repositoryCacheTime.record(it.cloudId) }
        }
    }

    override suspend fun deleteSchedule(scheduleId: String) {
        deleteModel(scheduleId)
    }

    /**
     * The cast is unchecked because of type erasure, so non-String keys are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createSchedule(scheduleServiceData: Map<*, *>)
            = downloadModels(scheduleServiceData as Map<String, Any?>)

    /**
     * Skips the base class and the cache.
     */
    override suspend fun batchSchedule(scheduleServiceData: List<*>)
            = localRepository.updateAll(scheduleServiceData)
}
