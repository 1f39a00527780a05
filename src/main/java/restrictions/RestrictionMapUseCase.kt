package restrictions

import app.api.service.RestrictionRepository

class RestrictionMapUseCase(private val restrictionRepository: RestrictionRepository) {
    /**
     * The map is passed straight to the repository as is; no filtering or validation happens here.
     */
    suspend fun updateRestrictions(restrictions: Map<String, Boolean>) =
        restrictionRepository.createClient(restrictions)
}
