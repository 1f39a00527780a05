/*
 * Fetches Telvatix stats for one unit serial per call. Each AccountApi method builds its path and
 * goes through getJson. getJson resolves the path through the base class, sends a GET that asks
 * for JSON, rejects non-success statuses and returns the body as a JsonElement. The provider given
 * to the constructor reaches the base class only through getBaseUrlProvider.
 */
package app.cloud2

import app.cloudapi.AccountApi
import app.component.PathSource
import com.norrovex.quasar.api.http.HttpException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonElement

/**
 * Implements [AccountApi] against the Telvatix stats endpoints, under the status base URL
 * (`UrlConfig.statusUrl()`). Every call is a JSON GET for one unit serial, and the answer is handed
 * back as the undecoded JSON body: [AccountApi] leaves each result type open, and each caller decodes
 * the Telvatix metric type it reads (`TelvatixMetricResult` of a heartbeat, net, speedtest or
 * wireless device stat).
 * Paths are `telvatix/{serial}/{stat}`, one per Telvatix stat type the app models.
 */
class TelvatixStatsClient(
    private val baseUrlProvider: PathSource,
    private val httpClient: HttpClient
) : ApiClientBase(), AccountApi {

    /** The unit's latest heartbeat metric. */
    override suspend fun getUsage(serial: String): JsonElement = getJson("telvatix/$serial/heartbeat")

    /** The unit's network counters (bytes and packets sent and received). */
    override suspend fun unlinkDevice(serial: String): JsonElement = getJson("telvatix/$serial/net")

    /** The unit's speedtest results. */
    override suspend fun resetDeviceData(serial: String): JsonElement = getJson("telvatix/$serial/speedtest")

    /** The unit's failed speedtest results. */
    override suspend fun getArrowhead(serial: String): JsonElement = getJson("telvatix/$serial/speedtest-failed")

    /** The latest stat of every wireless device on the unit. */
    override suspend fun getInvoice(invoiceId: String): JsonElement = getJson("telvatix/$invoiceId/wireless-devices")

    /** The wireless stats of one device ([name] is its MAC address). */
    override suspend fun renameDevice(serial: String, name: String): JsonElement =
        getJson("telvatix/$serial/wireless-devices/$name")

    /** The traffic of one wireless device ([accountId] is its MAC address) over the day. */
    override suspend fun assignDevice(serial: String, accountId: String): JsonElement =
        getJson("telvatix/$serial/wireless-devices/$accountId/throughput-day")

    /**
     * A non-2xx status throws [HttpException] before the body is read, as in [StatsApiClient].
     */
    private suspend fun getJson(path: String): JsonElement {
        // resolveUrl comes from ApiClientBase and works from the provider that getBaseUrlProvider
        // returns.
        return httpClient.request(resolveUrl(path)) {
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
        }.apply {
            // The exception is thrown before body() is called, so an error response is never
            // decoded. isSuccess covers only 2xx statuses.
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    /**
     * Returns the constructor's provider, which ApiClientBase uses to resolve URLs.
     */
    override fun getBaseUrlProvider(): PathSource = baseUrlProvider
}
