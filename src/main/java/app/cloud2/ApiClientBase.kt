package app.cloud2

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import app.component.PathSource
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.Url
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Base class for API clients.
 */
abstract class ApiClientBase {

    protected abstract fun getBaseUrlProvider(): PathSource
    
    /**
     * Resolve a path to a full URL using the base URL provider.
     */
    protected fun resolveUrl(path: String): Url = getBaseUrlProvider().resolve(path)

    /**
     * Put JSON fields into an HTTP request body.
     * Null values are sent as JSON null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    protected fun HttpRequestBuilder.putJsonFields(
        fields: Map<String, JsonElement?>
    ) {
        // Every key in fields is sent, so a null value clears the field on the server instead of
        // being left out.
        val body = buildJsonObject {
            fields.forEach { (key, value) ->
                put(key, value ?: JsonNull)
            }
        }
        // The reified type carries both the Java type and the Kotlin class, so the serializer sees
        // JsonObject with its generic information intact.
        val type = typeOf<JsonObject>()
        setBody(body, typeInfoImpl(type.javaType, JsonObject::class, type))
    }
}
