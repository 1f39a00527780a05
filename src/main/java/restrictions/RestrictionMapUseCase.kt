/*
 * Passes a restriction field map to createClient and returns that call's result.
 */
package restrictions

import app.api.service.ClientApi

class RestrictionMapUseCase(private val restrictionRepository: ClientApi) {
    suspend fun updateRestrictions(restrictions: Map<String, *>) =
        restrictionRepository.createClient(restrictions)
}
