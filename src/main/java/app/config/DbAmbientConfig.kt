/*
 * Holds three slot strings, only the first required, plus an integer brightness.
 */
package app.config

data class DbAmbientConfig(
    val slotZero: String,
    val slotOne: String?,
    val slotTwo: String?,
    val brightness: Int
)
