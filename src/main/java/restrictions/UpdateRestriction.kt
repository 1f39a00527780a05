/*
 * Passes a caller-built field map, which may be null, unchanged to the client update.
 */
package restrictions

import app.api.service.ClientApi

class UpdateRestriction(
    private val restrictionRepository: ClientApi
) {
    suspend fun updateRestriction(mac: String, data: Map<String, Any?>?) {
        restrictionRepository.updateClient(mac, data)
    }
}
