/*
 * Hashes a value, cast to String, as the digest of its UTF-8 bytes under the subclass's
 * MessageDigest.
 */
package crypto

import java.security.MessageDigest

internal abstract class AbstractHasher : Hasher {
    abstract val digest: MessageDigest

    override suspend fun hash(value: Any?): ByteArray =
        hashString(input = value as String)

    suspend fun hashString(input: String): ByteArray =
        digest.digest(input.toByteArray())
}
