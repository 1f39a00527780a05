/*
 * Sends a partial update for the given MAC that sets only the "enabled" field.
 */
package restrictions

import kotlinx.serialization.json.JsonPrimitive
import app.api.service.ClientApi

class SetRestrictionEnabled(
    private val restrictionRepository: ClientApi
) {
    suspend fun setEnabled(mac : String, enabled : Boolean){
        restrictionRepository.updateClient(
            mac, mapOf("enabled" to JsonPrimitive(enabled))
        )
    }
}
