/*
 * The private constructor forbids instances; the named companion serves only as an extension
 * receiver.
 */
package crypto

/**
 * Namespace for the decrypter factory extensions (e.g. [aesCbcDecrypter]), which hang off the
 * companion.
 */
class CipherFactories private constructor() {
    companion object CipherFactory
}
