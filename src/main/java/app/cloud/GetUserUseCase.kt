/*
 * Hands the user lookup straight to the repository and returns whatever lookup() yields.
 */
package app.cloud

import app.api.service.LookupApi

class GetUserUseCase(
    private val userRepository: LookupApi,
) {
    suspend fun getUser() = userRepository.lookup()

}
