package app.config

/**
 * Stores DNS configuration server information
 */
data class DbTomahawkDnsConfigServer(
    val id: Int,
    val server: String
)
