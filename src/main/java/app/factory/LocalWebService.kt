package app.factory

import app.cloudapi.DiagnosticsApi
import app.repository.UserWebRepository

/**
 * Repository that sends its requests only to the local web service.
 */
class LocalWebService(
    private val localWebService: DiagnosticsApi
) : UserWebRepository {

    /**
     * Updates a resource through the local web service.
     */
    override suspend fun update(id: String, key: String, body: Map<String, String>): Any? {
        // Passes id, key and body straight through; there is no routing, so this always targets
        // the local service.
        return localWebService.uploadResult(id, key, body)
    }

    /**
     * Deletes a resource through the local web service.
     */
    override suspend fun delete(id: String, key: String): Any? {
        // Both arguments are forwarded unchanged to the local service.
        return localWebService.checkConnection(id, key)
    }
}
