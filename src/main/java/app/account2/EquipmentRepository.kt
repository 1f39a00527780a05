/*
 * Supplies Equipment lists by joining a web fetch with a cached read through startWithFlow, with
 * the cached flow passed as its start. The web flow saves each fetched list locally and logs
 * failures. The cached flow falls back to the web flow when the local list is empty or the local
 * read fails.
 */
package app.account2

import app.api.SiteApi
import app.api.service.ConnectionApi
import app.api.service.TimedCache
import app.flow.startWithFlow
import app.flow.fromSupplier
import app.flow.onErrorAction
import app.flow.onErrorSwitch
import app.logging.GlobalLogger
import app.repository.DeviceWebRepository
import com.norrovex.quasar.api.model.cloud.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

class EquipmentRepository(
    private val webRepository: DeviceWebRepository,
    private val localRepository: SiteApi,
    repositoryCacheTime: TimedCache
) : BaseModelSource<Equipment>(localRepository, webRepository, repositoryCacheTime), ConnectionApi {

    override fun observeConnection(): Flow<List<Equipment>> = buildWebFlow().startWithFlow(buildCachedFlow())

    private fun buildWebFlow(): Flow<List<Equipment>> {
        // Unchecked cast: elements of another type are not caught here.
        @Suppress("UNCHECKED_CAST")
        return fromSupplier { webRepository.getAll() as List<Equipment> }
            .onEach { saveAllToLocal(it) }
            .onErrorAction { throwable ->
                GlobalLogger.error("Failed to get all Equipment models from the web.", throwable)
            }
    }

    /**
     * Errors from the local read are logged first and then replaced by a fresh web flow.
     */
    private fun buildCachedFlow(): Flow<List<Equipment>> {
        @Suppress("UNCHECKED_CAST")
        return fromSupplier { localRepository.fetchAll() as List<Equipment> }
            .transform { localList ->
                // An empty cache falls back to the web.
                val flow = if (localList.isEmpty()) buildWebFlow() else fromSupplier { localList }
                // Forwards everything the chosen flow emits, so an empty cache yields the web
                // result in its place.
                emitAll(flow)
            }
            .onErrorAction { localError ->
                GlobalLogger.error("Error getting cached Equipment models from the database.", localError)
            }
            .onErrorSwitch { buildWebFlow() }
    }
}
