/*
 * Lets each request override the chain's connect, read and write timeouts through its own
 * millisecond headers. The adjusted chain then sends the request with those headers still on it.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request()
        // A missing or non-integer header value, such as "abc", falls back to the chain's current
        // timeout.
        val connectTimeOut = requestBuilder.header("ClientConnectTimeoutInMilliseconds")?.toIntOrNull() ?: chain.connectTimeoutMillis()
        val readTimeOut = requestBuilder.header("ClientReadTimeoutInMilliseconds")?.toIntOrNull() ?: chain.readTimeoutMillis()
        val writeTimeOut = requestBuilder.header("ClientWriteTimoutInMilliseconds")?.toIntOrNull() ?: chain.writeTimeoutMillis()
        return chain
            .withConnectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeOut, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
            .proceed(requestBuilder)
    }
}
