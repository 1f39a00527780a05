/*
 * Holds a unit's cloudId, serial, secret, type and optional usersiteId.
 */
package app.cloud.model

data class DbUnit(
    val cloudId: String,
    val serial: String,
    val secret: String,
    val usersiteId: String?,
    val type: String
)
