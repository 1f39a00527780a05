package restrictions

import app.api.service.RestrictionRepository

class RestrictionDeleteUseCase(private val restrictionRepository: RestrictionRepository) {

    /**
     * Thin delegate to the repository; any failure from removeClient propagates to the caller.
     */
    suspend fun deleteRestriction(restrictionId: String) {
        return restrictionRepository.removeClient(restrictionId)
    }

}
