/*
 * Reads statistics from a remote stats service for a given id, each method issuing one JSON GET
 * request to a path resolved through resolveUrl and decoding the reply into the declared model
 * type. Every method except getAppSettings follows the same pipeline: build the request, throw
 * HttpException with the status on any non-2xx reply, then let ktor's body() deserialize into the
 * method's return type, which Kotlin infers from the signature. No state is shared beyond the
 * injected base URL source and HttpClient, so calls need no particular order.
 */
package app.cloud2

import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.stats.CloudClientStatus
import com.norrovex.quasar.api.model.stats.DeviceStat
import com.norrovex.quasar.api.model.stats.HealthStat
import com.norrovex.quasar.api.model.stats.HistoricalClientSummary
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import com.norrovex.quasar.api.model.stats.ThroughputStat
import app.cloudapi.SystemApi
import app.component.PathSource
import app.component.decodeBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo

/**
 * Implements [SystemApi] against the stats endpoints.
 * Every endpoint is a JSON GET request.
 */
class StatsApiClient(
    private val baseUrlProvider: PathSource,
    private val httpClient: HttpClient
) : ApiClientBase(), SystemApi {

    /**
     * Sends id as a path segment and limit as a query parameter; the list element type that body()
     * decodes into comes from the declared return type.
     */
    override suspend fun updateRate(id: String, limit: Int): List<ThroughputStat> {
        return getHttpClient().request(resolveUrl("throughput/$id")) {
            method = HttpMethod.Get
            parameter("limit", limit)
            accept(ContentType.Application.Json)
        }.apply {
            // isSuccess accepts only 200 to 299, so a 404 or 500 throws here and body() never
            // tries to parse an error payload as stats.
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun getVersion(id: String): List<CloudClientStatus> {
        return getHttpClient().request(resolveUrl("wiredclientstatus/$id")) {
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun createSchedule(
        id: String,
        mac: String,
        from: Long?,
        to: Long?,
        segment: Long?
    ): List<HistoricalClientSummary> {
        return getHttpClient().request(resolveUrl("client-throughput/summary/$id")) {
            method = HttpMethod.Get
            parameter("mac", mac)
            // ktor's parameter adds nothing when the value is null, so with from=null, to=200 and
            // segment=null only mac and to reach the query string.
            parameter("from", from)
            parameter("to", to)
            parameter("segment", segment)
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun queryEvents(
        id: String,
        from: Long,
        to: Long,
        limit: Int
    ): List<SpeedtestStat> {
        // Unlike createSchedule, from, to and limit are non-null here, so all three query
        // parameters are always sent.
        return getHttpClient().request(resolveUrl("speedtest-heavy/$id")) {
            method = HttpMethod.Get
            parameter("from", from)
            parameter("to", to)
            parameter("limit", limit)
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun getAppSettings(): SiteOutageInfoStat {
        // Unlike the other endpoints, the status is not checked before decoding.
        return getHttpClient().request(resolveUrl("site-outage")) {
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
        }.let { decodeBody(it, typeInfo<SiteOutageInfoStat>()) }
    }

    override suspend fun createTask(
        id: String,
        mac: String,
        from: Long?,
        to: Long?
    ): List<DeviceStat> {
        // Follows the same nullable-parameter rule as createSchedule, just without segment.
        return getHttpClient().request(resolveUrl("client-throughput/$id")) {
            method = HttpMethod.Get
            parameter("mac", mac)
            parameter("from", from)
            parameter("to", to)
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun removeTask(id: String): List<CloudClientStatus> {
        // The path differs from getVersion's only in its first segment; both decode into a list of
        // CloudClientStatus.
        return getHttpClient().request(resolveUrl("wirelessclientstatus/$id")) {
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    override suspend fun resizeBuffer(
        id: String,
        limit: Int,
        from: Long
    ): List<HealthStat> {
        return getHttpClient().request(resolveUrl("score/$id")) {
            method = HttpMethod.Get
            parameter("limit", limit)
            parameter("from", from)
            accept(ContentType.Application.Json)
        }.apply {
            if (!status.isSuccess()) {
                throw HttpException(status)
            }
        }.body()
    }

    /**
     * Hands the constructor's PathSource to the ApiClientBase contract.
     */
    override fun getBaseUrlProvider(): PathSource = baseUrlProvider

    /**
     * Every request method obtains the client through this accessor rather than reading the field
     * directly.
     */
    protected fun getHttpClient(): HttpClient = httpClient
}
