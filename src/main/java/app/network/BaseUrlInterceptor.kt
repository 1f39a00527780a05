/*
 * Replaces the host of each request's URL with urlConfig.host, which is read on every call, and
 * keeps the scheme, port, path and query before passing the request on.
 */
package app.network

import app.connectivity.UrlConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseUrlInterceptor(
    private val urlConfig: UrlConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        val newUrl: HttpUrl = request.url.newBuilder()
            .host(urlConfig.host)
            .build()
        val newRequest: Request = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
