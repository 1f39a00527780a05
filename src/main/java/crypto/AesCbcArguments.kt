/*
 * Carries the IV and key for AES-CBC decryption. Equality and hashing compare array contents
 * instead of array identity, which a data class would otherwise use.
 */
package crypto

data class AesCbcArguments(
    val initializationVector: ByteArray,
    val key: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AesCbcArguments

        if (!initializationVector.contentEquals(other.initializationVector)) return false
        if (!key.contentEquals(other.key)) return false

        return true
    }

    override fun hashCode(): Int =
        initializationVector.contentHashCode() * 31 + key.contentHashCode()
}
