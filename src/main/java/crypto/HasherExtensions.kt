/*
 * Lets the hasher factory hand out a new SHA-256 hasher on each call.
 */
package crypto

fun Hasher.HasherFactory.sha256Hasher(): Hasher = Sha256Hasher()
