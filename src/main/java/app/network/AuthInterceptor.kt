/*
 * Adds the token from getAuthToken as the Authorization header of each outgoing request, and sends
 * the request unchanged when the token is null.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

abstract class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val authToken = getAuthToken()?.let { originalRequest.newBuilder()
            .addHeader("Authorization", it)
            .build() }
            ?: originalRequest
        return chain.proceed(authToken)
    }

    abstract fun getAuthToken(): String?

    companion object {

    }
}
