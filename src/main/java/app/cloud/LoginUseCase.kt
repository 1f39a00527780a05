/*
 * Re-authenticates the current user with a new psk and then updates that user with the pin. The
 * stored token is cleared before the auth call. It is put back if the call throws or the result is
 * not Continue, so a failed attempt leaves the earlier token in place.
 */
package app.cloud

import app.cloudapi.CloudApi
import app.component.ComponentDescriptor
import app.component.receiveBodyOrNull
import app.connectivity.ConnectionResult
import app.connectivity.StringTransformer
import app.device3.SecuritySettings
import com.norrovex.quasar.api.model.cloud.CloudAuthToken
import com.norrovex.quasar.api.model.cloud.User

class LoginUseCase(
    private val authEncoder: StringTransformer,
    private val cloudApiService: CloudApi,
    private val getUser: GetUserUseCase,
    private val updateUser: UpdateUserUseCase,
    private val securitySettings: SecuritySettings
) {
    suspend fun login(psk: String, pin: String): ConnectionResult {

        // The cast throws if lookup() returns anything other than a User, and that happens before
        // the stored token is changed.
        val userResponse = this.getUser.getUser() as User
        val oldToken = securitySettings.token
        val encodedPass = authEncoder.combine(userResponse.email.orEmpty(), psk)
        securitySettings.token = null
        val response: ComponentDescriptor<CloudAuthToken>

        try {
            response = cloudApiService.simpleAuthWithEmail(encodedPass, true)
        } catch (e: Exception) {
            securitySettings.token = oldToken
            throw e
        }
        val result = ConnectionResult.of(response.statusCode)

        if (result != ConnectionResult.Sentinel.Continue) {
            securitySettings.token = oldToken
            return result
        }

        val token = response.receiveBodyOrNull()
        // A Continue response with no body stores a null token, and updateUser still runs after
        // it.
        securitySettings.token = token?.token
        return updateUser.updateUser(userResponse.name, userResponse.username, userResponse.email, pin)
    }
}
