/*
 * Maps each app logging severity to the Kermit severity of the same name, which is used to set a
 * logger's minimum level.
 */
package app.logging3

import app.logging.Severity as LogSeverity
import co.touchlab.kermit.Severity

public fun LogSeverity.toPriority(): Severity = when (this) {
    LogSeverity.Verbose -> Severity.Verbose
    LogSeverity.Debug -> Severity.Debug
    LogSeverity.Info -> Severity.Info
    LogSeverity.Warn -> Severity.Warn
    LogSeverity.Error -> Severity.Error
    LogSeverity.Assert -> Severity.Assert
}
