package app.config

/**
 * DTO for storing details relating to a PPPoE network configuration.
 */
data class DbPppoeConfig(
    /** Whether PPPoE is enabled. */
    var enabled: Boolean,
    /** The username to use for PPPoE authentication. */
    var username: String?,
    /** The password to use for PPPoE authentication. */
    var password: String?
)
