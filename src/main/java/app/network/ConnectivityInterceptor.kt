/*
 * Stops requests from reaching the network when the device reports no connected active network. In
 * that case no IOException is thrown; the caller instead gets a synthetic response with code
 * NO_INTERNET and an empty body.
 */
package app.network

import android.net.ConnectivityManager
import app.common.EmptyResponseBody
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

class ConnectivityInterceptor(
    private val connectivityManager: ConnectivityManager,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = connectivityManager
        .activeNetworkInfo
        ?.isConnected
        ?.let { connected ->
            when (connected) {
                true -> chain.proceed(chain.request())
                else -> noInternetResponse(chain)
            }
        }
        ?: noInternetResponse(chain)

    /**
     * The built response carries the original request, so callers can tell which call failed by
     * checking code 700.
     */
    private fun noInternetResponse(chain: Interceptor.Chain): Response = Response.Builder()
        .protocol(Protocol.HTTP_2)
        .code(NO_INTERNET)
        .message(NO_INTERNET_MESSAGE)
        .body(EmptyResponseBody.create())
        .request(chain.request())
        .build()

    companion object {

        const val NO_INTERNET = 700

        private const val NO_INTERNET_MESSAGE = "Not connected to the internet."
    }
}
