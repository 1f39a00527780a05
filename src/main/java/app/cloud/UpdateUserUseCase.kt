/*
 * Builds the profile update map and hands it to the user repository.
 */
package app.cloud

import app.api.service.LookupApi
import app.connectivity.ConnectionResult

/**
 * Updates the signed-in user's profile on the cloud through the user repository, which keeps the
 * returned user locally. A new password is sent only when one is given.
 */
class UpdateUserUseCase(
    private val userRepository: LookupApi,
) {
    suspend fun updateUser(
        name: String?,
        username: String?,
        email: String?,
        password: String? = null
    ): ConnectionResult {
        // The name, username and email keys are always present, even when their values are null.
        // The password key is added only when the password is non-null. For example,
        // updateUser("a", null, null) sends three keys, two of them null.
        val fields = buildMap<String, Any?> {
            put("name", name)
            put("username", username)
            put("email", email)
            if (password != null) put("password", password)
        }
        return userRepository.search(fields) as ConnectionResult
    }
}
