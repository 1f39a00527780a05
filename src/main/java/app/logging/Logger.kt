/*
 * Implementers supply init and log. The helper methods call log with a fixed Severity and an
 * optional throwable, so overriding log alone redirects all of them.
 */
package app.logging

interface Logger {

    fun init()

    fun log(severity: Severity, message: String, e: Throwable?)

    fun debug(message: String, e: Throwable? = null) {
        log(Severity.Debug, message, e)
    }

    fun warn(message: String, e: Throwable? = null) {
        log(Severity.Warn, message, e)
    }

    fun error(message: String, e: Throwable? = null) {
        log(Severity.Error, message, e)
    }

    fun info(message: String, e: Throwable? = null) {
        log(Severity.Info, message, e)
    }
}
