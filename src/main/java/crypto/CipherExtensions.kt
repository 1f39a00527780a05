/*
 * Builds an AES-CBC decrypter from the cipher factory, defaulting to PaddingScheme.NONE.
 */
package crypto

fun CipherFactories.CipherFactory.aesCbcDecrypter(
    paddingScheme: PaddingScheme = PaddingScheme.NONE,
): Decrypter<AesCbcArguments> =
    AesCbcDecrypter(paddingScheme = paddingScheme)
