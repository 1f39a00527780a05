/*
 * Carries an IP string with a username and password, all non-null.
 */
package app.network.model

data class IpAuthHolder
constructor(
  val ip: String,
  val username: String,
  val password: String
)
