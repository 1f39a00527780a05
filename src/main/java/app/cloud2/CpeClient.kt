/*
 * Implements DeviceApi over HTTP. Each call hand-builds a request to a path under "cpes/{serial}",
 * resolves it through resolveUrl against the injected PathSource, and runs it on the shared
 * HttpClient. Four of the five reads send ignoreAuth as an X-IgnoreAuth header, throw
 * HttpException on a non-success status and otherwise decode the JSON body into the model type.
 * getDeviceStatus instead uses PUT and hands the response to parseResponse without checking the
 * status first. updateDevice POSTs the given fields as one JSON object and returns nothing.
 */
package app.cloud2

import com.norrovex.quasar.api.http.HttpException
import com.norrovex.quasar.api.model.cloud.CpeWifiClientsResponse
import com.norrovex.quasar.api.model.cloud.UnitPing
import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import kotlinx.serialization.json.JsonElement
import app.cloudapi.DeviceApi
import app.component.PathSource
import app.component.parseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Needed because typeOf(...).javaType, used to build the TypeInfo for each decoded body, is
 * experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
class CpeClient(
    private val baseUrlProvider: PathSource,
    private val httpClient: HttpClient
) : ApiClientBase(), DeviceApi {

    /**
     * Reads "cpes/{serial}", while getBySerial reads "cpes/{serial}/config"; both decode into
     * CpeConfig.
     */
    override suspend fun getCachedBySerial(serial: String, ignoreAuth: Boolean): CpeConfig {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        // The Boolean is added as its string form, so the header is sent as "true" or "false" on
        // every call, never omitted.
        builder.header("X-IgnoreAuth", ignoreAuth)
        builder.accept(ContentType.Application.Json)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        // The TypeInfo carries the Java type, KClass and KType together so the client's body
        // conversion can pick the exact target type to deserialize.
        val type = typeOf<CpeConfig>()
        return response.body(typeInfoImpl(type.javaType, CpeConfig::class, type))
    }

    override suspend fun getDeviceStatus(serial: String): UnitPing {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/ping")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.accept(ContentType.Application.Json)
        // Unlike the other reads this is a PUT and sends neither a body nor an X-IgnoreAuth
        // header.
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, client).execute()
        // The status is not checked here; the response parser handles it
        val type = typeOf<UnitPing>()
        return response.parseResponse(typeInfoImpl(type.javaType, UnitPing::class, type))
    }

    override suspend fun getLocalWifiClients(serial: String, ignoreAuth: Boolean): CpeWifiClientsResponse {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/connected-clients")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.header("X-IgnoreAuth", ignoreAuth)
        builder.accept(ContentType.Application.Json)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        // A failed status is turned into HttpException before any decoding is tried, so an error
        // body is never parsed as CpeWifiClientsResponse.
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        val type = typeOf<CpeWifiClientsResponse>()
        return response.body(typeInfoImpl(type.javaType, CpeWifiClientsResponse::class, type))
    }

    override suspend fun getEncryptedWifiPassword(serial: String, ignoreAuth: Boolean): CpeConfig.EncryptedWifiPassword {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/wifipw")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.header("X-IgnoreAuth", ignoreAuth)
        builder.accept(ContentType.Application.Json)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        val type = typeOf<CpeConfig.EncryptedWifiPassword>()
        return response.body(typeInfoImpl(type.javaType, CpeConfig.EncryptedWifiPassword::class, type))
    }

    override suspend fun updateDevice(serial: String, fields: Map<String, JsonElement?>) {
        val client = getHttpClient()
        val url = resolveUrl("cpes/$serial/config")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        // The content type is declared as JSON to match the JsonObject body that putJsonFields
        // sets next.
        builder.contentType(ContentType.Application.Json)
        builder.accept(ContentType.Application.Json)
        // Null map values become JSON null, e.g. {"a" to JsonPrimitive(1), "b" to null} is sent as
        // {"a":1,"b":null}.
        builder.putJsonFields(fields)
        builder.method = HttpMethod.Post
        // The response body is not parsed; a non-success status is reported to the caller as an
        // HttpException.
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
    }

    override suspend fun getBySerial(serial: String, ignoreAuth: Boolean): CpeConfig {
        val client = getHttpClient()
        // Same path that updateDevice POSTs to, read here with GET.
        val url = resolveUrl("cpes/$serial/config")
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.header("X-IgnoreAuth", ignoreAuth)
        builder.accept(ContentType.Application.Json)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            throw HttpException(response.status)
        }
        val type = typeOf<CpeConfig>()
        return response.body(typeInfoImpl(type.javaType, CpeConfig::class, type))
    }

    /**
     * Satisfies ApiClientBase, so resolveUrl in every method resolves paths against the injected
     * baseUrlProvider.
     */
    override fun getBaseUrlProvider() = baseUrlProvider
    protected fun getHttpClient() = httpClient
}
