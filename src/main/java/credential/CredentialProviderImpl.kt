/*
 * Saves a password credential through the platform CredentialManager, using the given activity
 * context. Any failure is logged as a warning, then rethrown as
 * CredentialProvider.CredentialException with the original as cause.
 */
package credential

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import app.logging.GlobalLogger
import com.norrovex.quasar.plugins.CredentialProvider

class CredentialProviderImpl(
    private val activityContext: Context,
    private val credentialManager: CredentialManager,
) : CredentialProvider {

    override suspend fun provideCredential(type: String, value: Any?) {
        try {
            // A null or non-String value fails this cast inside the try, so it surfaces as
            // CredentialException like a failed createCredential call.
            val createPasswordRequest = CreatePasswordRequest(type, value as String)

            val createCredentialResponse =
                credentialManager.createCredential(activityContext, createPasswordRequest)

        } catch (e: Exception) {
            val err = "Error saving credentials."
            GlobalLogger.shared.warn(err, e)
            throw CredentialProvider.CredentialException(err, e)
        }
    }
}
