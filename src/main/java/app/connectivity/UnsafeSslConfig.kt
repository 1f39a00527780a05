/*
 * Builds a hostname verifier, an X509 trust manager and an SSL socket factory initialised with
 * that same trust manager, to be handed to an HTTP client together.
 */
package app.connectivity

import app.logging.GlobalLogger
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class UnsafeSslConfig {

    val trustManager: X509TrustManager = TrustAllManager()

    /**
     * Returns true for every hostname and session, including null ones.
     */
    private fun acceptAllHosts(hostname: String?, session: SSLSession?): Boolean {
        return true
    }

    fun getHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { host, session -> acceptAllHosts(host, session) }
    }

    /**
     * Failures from getInstance or init are logged and turned into null, so callers must handle a
     * missing factory.
     */
    fun createUnsafeSocketFactory(): SSLSocketFactory? {
        return try {
            val sc =
                    SSLContext.getInstance("SSL")
            sc.init(
                    null, arrayOf<TrustManager>(trustManager), SecureRandom()
            )
            sc.socketFactory
        } catch (e: Exception) {
            GlobalLogger.onError("Error creating unsafe SSL socket factory", e)
            null
        }
    }

    /**
     * Both check methods have empty bodies, so they return without throwing for any chain and auth
     * type, and the accepted-issuer list is empty.
     */
    class TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
        ) {
        }

        override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
        ) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }
}
