/*
 * Decrypts a CPE config's encrypted Wi-Fi password into its JSON payload. The key is a hash of the
 * signed-in email, the IV comes from the config's iv values, and the ciphertext is Base64-decoded.
 * The trimmed plaintext between its outermost braces is parsed as DecryptedWifiPassword.
 */
package tomahawk.router

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import crypto.AesCbcArguments
import crypto.Decrypter
import crypto.Hasher
import app.device3.SecuritySettings
import app.logging.GlobalLogger
import java.util.Base64
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class WifiPasswordDecryptor(
    private val securitySettings: SecuritySettings,
    private val hashFunction: Hasher,
    private val decryption: Decrypter<AesCbcArguments>,
    private val json: Json,
) {

    suspend fun decryptPassword(encryptedWifiPassword: CpeConfig.EncryptedWifiPassword): CpeConfig.DecryptedWifiPassword? {
        check(encryptedWifiPassword.cipher == "aes-256-cbc") {
            "Only AES-256-CBC is supported for this operation."
        }
        // A missing email throws IllegalStateException rather than returning null.
        val key = securitySettings.email?.let { hashFunction.hash(it) }
            ?: error("Must be authenticated to perform operation.")
        // Each iv entry is narrowed with toByte, which keeps only its low eight bits.
        val args = AesCbcArguments(encryptedWifiPassword.iv.map { it.toByte() }.toByteArray().copyOf(), key)
        val message = Base64.getDecoder().decode(encryptedWifiPassword.message)
        val decrypted = decryption.decrypt(message, args).decodeToString().trim()
        return try {
            // Taking the text from the first '{' to the last '}' drops any bytes before or after
            // the JSON object.
            val jsonBody = decrypted.substring(decrypted.indexOf('{')..decrypted.lastIndexOf('}'))
            json.decodeFromString(CpeConfig.DecryptedWifiPassword.serializer(), jsonBody)
        } catch (exception: SerializationException) {
            GlobalLogger.warn(
                message = "Error deserializing JSON. message = ${exception.message}",
                e = exception
            )
            // Only JSON decoding failures become null. Cipher, authentication and decryption
            // errors still propagate to the caller.
            null
        }
    }
}
