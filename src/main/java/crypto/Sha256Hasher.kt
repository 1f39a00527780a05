/*
 * Binds the string hasher to a SHA-256 MessageDigest, created once for each hasher instance.
 */
package crypto

import java.security.MessageDigest

internal class Sha256Hasher : AbstractHasher() {
    override val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
}
