/*
 * One suspending call; the in modifier on T lets a decrypter of broader arguments serve narrower
 * ones.
 */
package crypto

/**
 * Decrypts bytes with the arguments of type [T] that the cipher needs (key, IV, ...).
 */
interface Decrypter<in T> {
    suspend fun decrypt(bytesToDecrypt: ByteArray, decryptionArguments: T): ByteArray
}
