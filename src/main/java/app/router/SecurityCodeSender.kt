/*
 * Sends a new security code to the user API as a one-field map under the security_code key.
 */
package app.router

import app.api.service.UserApi
import kotlinx.serialization.json.JsonPrimitive

class SecurityCodeSender(
    private val usersiteRepository: UserApi
) {

    suspend fun updateSecurityCode(securityCode: String) {
        usersiteRepository.updateUser(mapOf(
            "security_code" to JsonPrimitive(securityCode)
        ))
    }
}
