package app.factory

import app.cloudapi.DiagnosticsApi
import app.repository.UserWebRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Repository that sends its requests only to the local web service.
 */
class LocalWebService(
    private val localWebService: DiagnosticsApi
) : UserWebRepository {

    /**
     * Updates a resource through the local web service.
     */
    override suspend fun updateItem(id: String, key: String, body: Map<*, *>): Any? {
        // Passes id, key and body straight through; there is no routing, so this always targets
        // the local service.
        @Suppress("UNCHECKED_CAST") return localWebService.updateTomahawkLocalUsersite(id, key, body as Map<String, Any?>)
    }

    /**
     * Deletes a resource through the local web service.
     */
    override suspend fun deleteItem(id: String, key: String): Any? {
        // Both arguments are forwarded unchanged to the local service.
        return localWebService.getTomahawkLocalUsersite(id, key)
    }

    // Only the two-key calls reach the station; the others keep the interface's unsupported defaults.
    override suspend fun create(map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { UserWebRepository.UserWebRepositoryDefaults.create(this, map, it) }
    override suspend fun delete(str: String): Any? = suspendCoroutineUninterceptedOrReturn { UserWebRepository.UserWebRepositoryDefaults.delete(this, str, it) }
    override suspend fun get(str: String): Any? = suspendCoroutineUninterceptedOrReturn { UserWebRepository.UserWebRepositoryDefaults.get(this, str, it) }
    override suspend fun getAll(): Any? = suspendCoroutineUninterceptedOrReturn { UserWebRepository.UserWebRepositoryDefaults.getAll(this, it) }
    override suspend fun update(str: String, map: Map<*, *>): Any? = suspendCoroutineUninterceptedOrReturn { UserWebRepository.UserWebRepositoryDefaults.update(this, str, map, it) }
}
