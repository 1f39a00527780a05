/*
 * Defines one shared Kermit logger tagged ComposeWebView that writes through the platform log
 * writer. Its minimum severity starts at Info and can be changed at runtime from an app severity.
 */
package app.logging3

import app.logging.Severity as LogSeverity
import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.mutableLoggerConfigInit
import co.touchlab.kermit.platformLogWriter

public object WebViewLog : Logger(
    mutableLoggerConfigInit(listOf(platformLogWriter(DefaultFormatter))),
    "ComposeWebView",
) {
    init {
        configureLogger(LogSeverity.Info)
    }

    public fun debug(msg: () -> String) {
        val level = Severity.Debug
        // The message lambda runs only when Debug passes the minimum, so at the default Info level
        // the string is never built.
        if (config.minSeverity <= level) processLog(level, tag, null, msg.invoke())
    }

    public fun configureLogger(severity: LogSeverity) {
        mutableConfig.minSeverity = severity.toPriority()
    }
}
