/*
 * Serializable heartbeat message holding an event name and an id stored as uuid.
 */
package app.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketHeartbeat(@SerialName("id") val uuid: String, val event: String)
