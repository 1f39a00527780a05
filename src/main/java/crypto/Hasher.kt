/*
 * One suspending call that takes any value, null included, and returns bytes.
 */
package crypto

/**
 * Turns a value into a digest; the factory extensions (e.g. [sha256Hasher]) hang off the companion.
 */
interface Hasher {
    suspend fun hash(value: Any?): ByteArray

    companion object HasherFactory
}
