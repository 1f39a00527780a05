/*
 * Serializable auth response in which requestUuid maps to the JSON key request_id.
 */
package app.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * success decodes as null when its key is missing.
 */
@Serializable
data class SocketAuthResponse(@SerialName("request_id") val requestUuid: String, val event: String, val success: Boolean? = null)
