/*
 * Gives station API clients URL resolution against a base URL provider, plus a helper that turns a
 * field map into a JSON object request body. Values are converted recursively by toJsonElement, so
 * nested maps and lists become nested JSON.
 */
package app.cloud2

import app.component.PathSource
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * Base class for the station API clients: paths resolve against [baseUrlProvider].
 */
abstract class BaseApi2 {

    /**
     * Each subclass supplies this provider, and endpoint resolves every path through it.
     */
    protected abstract val baseUrlProvider: PathSource

    /**
     * Resolves [path] against the base URL.
     */
    protected fun endpoint(path: String): Url = baseUrlProvider.resolve(path)
}

/**
 * Sends [fields] as a JSON object body. Every key is sent; a null value goes out as JSON null.
 */
internal fun HttpRequestBuilder.jsonBody(fields: Map<String, Any?>) {
    // Each value is converted separately and every key is kept. For example, mapOf("a" to 1, "b"
    // to null) sends {"a":1,"b":null}.
    setBody(JsonObject(fields.mapValues { (_, value) -> value.toJsonElement() }))
}

/**
 * JSON form of a body value: JSON elements stay as they are, primitives, maps and lists are
 * converted, and any other value is encoded with its serializer.
 */
private fun Any?.toJsonElement(): JsonElement = when (this) {
    // The order of the branches matters: null and existing JSON elements are checked first. Map
    // keys become strings through toString. The final fallback looks up a serializer by runtime
    // class, which throws for a class that kotlinx.serialization cannot serialize.
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    else -> Json.encodeToJsonElement(serializer(javaClass), this)
}
