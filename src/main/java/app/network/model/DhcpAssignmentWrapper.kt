/*
 * Holds one MAC and IP address pair as plain strings, with an optional comment.
 */
package app.network.model

data class DhcpAssignmentWrapper
constructor(
  val macAddress: String,
  val ipAddress: String,
  val comment: String?,
)
