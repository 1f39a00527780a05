/*
 * Serializable auth request message in which the property uuid is read from and written to the
 * JSON key id.
 */
package app.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serial and secret may be missing from JSON and then decode as null.
 */
@Serializable
data class SocketAuthRequest(@SerialName("id") val uuid: String, val event: String, val serial: String? = null, val secret: String? = null)
