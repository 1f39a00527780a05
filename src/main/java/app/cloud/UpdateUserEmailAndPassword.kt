/*
 * Sends a new email and password for the signed-in account as one two-field update.
 */
package app.cloud

import app.api.service.LookupApi
import app.connectivity.ConnectionResult

/**
 * Gives the signed-in user an email sign-in: sets the account's email and password on the cloud
 * through the user repository, which keeps the returned user locally.
 */
class UpdateUserEmailAndPassword(
    private val userRepository: LookupApi,
) {
    /**
     * Both keys are always sent, and the repository's result is returned as the ConnectionResult.
     */
    suspend fun react(email: String, password: String): ConnectionResult =
        userRepository.search(mapOf("email" to email, "password" to password)) as ConnectionResult
}
