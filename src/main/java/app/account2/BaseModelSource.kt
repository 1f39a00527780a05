/*
 * Keeps models of type T in step between a web repository and a local store, keyed by a cloud id.
 * Writes and fetches go to the web first, and the result is then copied into the local store.
 * Local-save failures are logged and swallowed, so they never fail the web operation. A timed
 * cache records each id after a successful fetch and drops it after an update or delete.
 */
package app.account2

import app.api.BaseApi
import app.api.service.TimedCache
import app.flow.startWithFlow
import app.flow.fromSupplier
import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.logging.GlobalLogger
import app.repository.WebRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerializationException

/**
 * Results are cast to the erased T without a check, so a repository returning another type shows
 * up only where the value is used.
 */
abstract class BaseModelSource<T>(
    private val localRepository: BaseApi,
    private val webRepository: WebRepository,
    protected val repositoryCacheTime: TimedCache,
) {
    @Suppress("TooGenericExceptionCaught")
    private suspend fun saveToLocal(model: T?) {
        // Because errors are swallowed here, loadModel, updateModel and downloadModels still
        // return or finish with the web result when the database write fails.
        try {
            localRepository.save(model)
        } catch (x: Exception) {
            GlobalLogger.shared.error("Error saving model to database class ${this.getSimpleClassName()}", x)
        }
    }

    /**
     * Reads the runtime class, so log lines name the concrete subclass rather than
     * BaseModelSource.
     */
    private fun BaseModelSource<*>.getSimpleClassName(): String? = this::class.simpleName

    @Suppress("TooGenericExceptionCaught", "UNCHECKED_CAST")
    private suspend fun loadModel(cloudId: String): T? {
        try {
            // The id is recorded and the model saved only after a successful fetch; a thrown fetch
            // skips both, is logged and is rethrown.
            val model = webRepository.get(cloudId) as T?
            repositoryCacheTime.record(cloudId)
            saveToLocal(model)
            return model
        } catch (x: Exception) {
            GlobalLogger.shared.error("Failed to get model with id=$cloudId from the web in class ${this.getSimpleClassName()}", x)
            throw x
        }
    }

    /**
     * Only the local lookup has an error fallback here: a stored-model error becomes a null
     * emission.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeModel(cloudId: String): Flow<T?> =
        // startWithFlow emits its argument first: the stored model, then the web one.
        fromSupplier { loadModel(cloudId) }.onEach(::saveToLocal).startWithFlow(
            fromSupplier { localRepository.findByName(cloudId) as T? }.onErrorEmitItem { null },
        ).cancellable()

    @Suppress("TooGenericExceptionCaught")
    protected suspend fun saveAllToLocal(list: List<T>) {
        try {
            localRepository.addAll(list)
        } catch (x: Exception) {
            GlobalLogger.shared.error("Error saving all models to database in class ${this.getSimpleClassName()}", x)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun updateModel(cloudId: String, map: Map<String, Any>) {
        try {
            // The cache entry is dropped only after the web update succeeds, so a failed update
            // leaves the cache and local copy as they were.
            @Suppress("UNCHECKED_CAST")
            val model = webRepository.update(cloudId, map) as T?
            repositoryCacheTime.remove(cloudId)
            saveToLocal(model)
        } catch (x: Exception) {
            // Serialization and I/O failures are logged and rethrown, as is anything else.
            when (x) {
                is SerializationException,
                is IOException,
                -> {
                    GlobalLogger.shared.error("Error updating model in BaseModelSource", x)
                    throw x
                }
                else -> {
                    GlobalLogger.shared.error("Error updating model in BaseModelSource", x)
                    throw x
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun downloadModels(map: Map<String, Any?>): T? {
        // Unlike loadModel, a creation records nothing in the cache, and a web failure is not
        // caught here.
        val model = webRepository.create(map) as T?
        saveToLocal(model)
        return model
    }

    suspend fun deleteModel(cloudId: String) {
        // The web delete runs first, so if it throws, the cache entry and local copy stay.
        webRepository.delete(cloudId)
        repositoryCacheTime.remove(cloudId)
        localRepository.deleteByName(cloudId)
    }

    /**
     * Local fetch errors are logged and replaced by an empty list, so the stored emission is at
     * worst empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAllModels(): Flow<List<T>> =
        // startWithFlow emits its argument first: the stored list, then the web list.
        fromSupplier { webRepository.getAll() as List<T> }.onEach(::saveAllToLocal).onErrorAction{x ->
            GlobalLogger.shared.error("Failed to get all models from the web in class ${this.getSimpleClassName()}", x)
        }.startWithFlow(
        fromSupplier { localRepository.fetchAll() as List<T> }.onErrorAction{ x ->
            GlobalLogger.shared.error("Error getting cached models from the local repo in class ${this.getSimpleClassName()}", x)
        }.onErrorEmitItem { emptyList() },
    )
}
