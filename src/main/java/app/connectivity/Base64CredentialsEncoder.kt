/*
 * Builds credential strings for HTTP Basic authorization by joining user and password with a
 * colon, or URL-safe Base64 text with no scheme prefix.
 */
package app.connectivity

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class Base64CredentialsEncoder : StringTransformer {
    /**
     * Standard alphabet with '+' and '/', as the Basic scheme expects.
     */
    private fun toBasicAuth(credentials: String): String =
        "Basic " + Base64.Default.encode(credentials.encodeToByteArray())

    /**
     * The password is left empty, so user "a" becomes "a:" and gives "Basic YTo=".
     */
    override fun first(first: String): String = toBasicAuth("$first:")

    /**
     * This is the only method here that uses the URL-safe alphabet.
     */
    override fun second(first: String): String =
        Base64.UrlSafe.encode(first.encodeToByteArray())

    override fun combine(first: String, second: String): String = toBasicAuth("$first:$second")
}
