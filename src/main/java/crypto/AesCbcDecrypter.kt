/*
 * Decrypts bytes with AES in CBC mode. Each call builds a fresh Cipher from the IV and key in
 * AesCbcArguments and from the padding scheme given at construction.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCbcDecrypter(private val paddingScheme: PaddingScheme) :
    Decrypter<AesCbcArguments> {
    override suspend fun decrypt(
        bytesToDecrypt: ByteArray,
        decryptionArguments: AesCbcArguments,
    ): ByteArray =
        decryptBytes(
            bytesToDecrypt = bytesToDecrypt,
            decryptionArguments = decryptionArguments
        )

    suspend fun decryptBytes(
        bytesToDecrypt: ByteArray,
        decryptionArguments: AesCbcArguments,
    ): ByteArray {
        val initializationVector = IvParameterSpec(decryptionArguments.initializationVector)
        val keySpec = SecretKeySpec(decryptionArguments.key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/$paddingScheme").apply {
            // init throws if the key is not 16, 24 or 32 bytes long, or if the IV is not 16 bytes.
            this.init(Cipher.DECRYPT_MODE, keySpec, initializationVector)
        }

        // doFinal decrypts the whole input at once. Without padding, the input length has to be a
        // multiple of the 16-byte block size, or the call throws.
        return cipher.doFinal(bytesToDecrypt)
    }
}
