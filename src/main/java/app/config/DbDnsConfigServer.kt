/*
 * Pairs one DNS server string with the usersite id it names.
 */
package app.config

data class DbDnsConfigServer(val usersiteId: String, val server: String)
