/*
 * Supplies the Unit list either by observing local models through BaseModelSource or by one web
 * fetch that is written to local storage. Both paths record every emitted cloudId in the inherited
 * TimedCache.
 */
package app.account2

import app.api.BaseApi
import app.api.service.AllItemsApi
import app.api.service.TimedCache
import app.flow.fromSupplier
import app.flow.onErrorAction
import app.logging.GlobalLogger
import app.repository.WebRepository
import com.norrovex.quasar.api.model.cloud.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class UnitRepository(
    private val localRepository: BaseApi,
    private val webRepository: WebRepository,
    repositoryCacheTime: TimedCache,
) : BaseModelSource<Unit>(localRepository, webRepository, repositoryCacheTime), AllItemsApi {

    override fun getAll(background: Boolean): Flow<List<Unit>> {
        return if (background) {
            observeAllModels().onEach { units ->
                units.forEach { repositoryCacheTime.record(it.cloudId) }
            }
        } else {
            // On this path the web list is saved locally before its cloudIds are recorded, and
            // onErrorAction logs any failure.
            @Suppress("UNCHECKED_CAST")
            fromSupplier {
                // The unchecked cast only affects the List type, and element types are not checked
                // until they are used.
                webRepository.getAll() as List<Unit>
            }.onEach { units ->
                saveAllToLocal(units)
            }.onErrorAction { err ->
                GlobalLogger.error(
                    "Failed to get all ${Unit::class.simpleName}s from the web", err
                )
            }.onEach { units ->
                units.forEach { unit ->
                    repositoryCacheTime.record(unit.cloudId)
                }
            }
        }
    }
}
