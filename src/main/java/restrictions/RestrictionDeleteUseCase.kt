/*
 * Deletes one restriction by id through the client API's removeClient call.
 */
package restrictions

import app.api.service.ClientApi

class RestrictionDeleteUseCase(private val restrictionRepository: ClientApi) {

    suspend fun deleteRestriction(restrictionId: String) {
        restrictionRepository.removeClient(restrictionId)
    }

}
