package app.connectivity

import app.text.encodeToBytes
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class Base64CredentialsEncoder : CredentialsEncoder {
    /**
     * URL-safe alphabet: '-' and '_' stand in for '+' and '/'.
     */
    private fun toBasicAuth(credentials: String): String =
        "Basic " + Base64.UrlSafe.encode(credentials.encodeToBytes())

    /**
     * The colon is kept even with no password, e.g. "user:".
     */
    override fun basicAuthWithoutPassword(first: String): String = toBasicAuth("$first:")

    override fun encodeBase64(first: String): String =
        Base64.UrlSafe.encode(first.encodeToBytes())

    override fun basicAuth(first: String, second: String): String = toBasicAuth("$first:$second")
}
