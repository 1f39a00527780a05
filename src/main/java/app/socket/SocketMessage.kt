/*
 * Serializable generic socket message in which each field decodes as null when its key is missing.
 */
package app.socket

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * payload holds any JSON value without a fixed shape.
 */
@Serializable
data class SocketMessage(val event: String? = null, val type: String? = null, val model: String? = null, val payload: JsonElement? = null)
