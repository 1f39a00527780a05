/*
 * Starts a loopback HTTPS server that presents the key from a PKCS12 store, builds the local
 * client through NetworkModule.createUnsafeLocalClient with a fake SecuritySettings supplying
 * Basic credentials, and checks that a call by IP address succeeds while one by host name is
 * rejected.
 */
package app.di2

import app.connectivity.UnsafeSslConfig
import app.device3.SecuritySettings
import app.network.CredentialsAuthInterceptor
import app.network.TimeoutInterceptor
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import testing.Calls
import testing.fake

/** The station's LAN client sends its credentials only to a host whose certificate names it. */
class NetworkModuleTest {
    @Test
    fun localClientChecksTheStationsCertificateAndAddress() {
        val password = "station".toCharArray()
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply { File("target/station.p12").inputStream().use { load(it, password) } }, password)
        }
        // Port 0 lets the system choose a free port, which get reads back through
        // server.address.port.
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
            // Length -1 sends no body, so the status code is the only result checked.
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        val settings = fake<SecuritySettings>(Calls(), "getCredentials" to "Basic c3RhdGlvbjpwaW4=")
        val client = NetworkModule.createUnsafeLocalClient(
            OkHttpClient(), UnsafeSslConfig(), CredentialsAuthInterceptor(fake(), settings), TimeoutInterceptor(),
        )
        fun get(host: String) = client.newCall(Request.Builder().url("https://$host:${server.address.port}/").build()).execute().code
        try {
            assertEquals(204, get("127.0.0.1"))
            // Same server and key, only the host name differs, so the exception comes from
            // OkHttp's host-name check.
            assertThrows(SSLPeerUnverifiedException::class.java) { get("localhost") }
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}
