/*
 * Log levels from Verbose to Assert, which kotlinx.serialization writes under lowercase names such
 * as "warn".
 */
package app.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Severity {
    @SerialName("verbose")
    Verbose,

    @SerialName("debug")
    Debug,

    @SerialName("info")
    Info,

    @SerialName("warn")
    Warn,

    @SerialName("error")
    Error,

    @SerialName("assert")
    Assert,
}
