/*
 * Checks whether a URL answers by sending one GET request through the injected Ktor HttpClient and
 * mapping the response status code to a ConnectionResult. checkConnection wraps that request in a
 * flow so that failures can be retried and turned into a fallback result, and it returns the first
 * result the flow emits.
 */
package app.connect

import app.connectivity.ConnectionResult
import app.flow.fromSupplier
import app.flow.onErrorEmitItem
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retry

internal class HttpConnectionChecker(private val httpClient: HttpClient) : ConnectionChecker {
    private suspend fun connectWithTimeouts(url: String): ConnectionResult = HttpStatement(
        HttpRequestBuilder().apply {
            url(url)
            // Both timeouts are sent only as request headers with the value 1000 milliseconds;
            // nothing here sets a timeout on the client itself.
            header("ClientConnectTimeoutInMilliseconds", "1000")
            header("ClientReadTimeoutInMilliseconds", "1000")
            method = HttpMethod.Get
        },
        httpClient,
    ).execute().status.value.let { ConnectionResult.fromStatusCode(it) }

    // Retries the request up to two times; any remaining error yields Unknown.
    override suspend fun checkConnection(url: String): ConnectionResult =
        fromSupplier { connectWithTimeouts(url) }
            .retry(2)
            .onErrorEmitItem { ConnectionResult.StatusCodeGroup.Unknown }
            .first()
}
