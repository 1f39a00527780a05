/*
 * Writes each entry to Android logcat, picking the Log call by severity and using the severity's
 * name as the tag.
 */
package app.logging

import android.util.Log

class LogcatLogger : Logger {

    private var enabled: Boolean = true

    override fun init() {

    }

    override fun log(severity: Severity, message: String, e: Throwable?) {
        if (!isEnabled()) return

        // The when covers every Severity constant, so a new constant needs a branch here. For
        // example, Severity.Warn goes to Log.w with the tag "Warn".
        when (severity) {
            Severity.Assert -> Log.wtf(severity.name, message, e)
            Severity.Error -> Log.e(severity.name, message, e)
            Severity.Warn -> Log.w(severity.name, message, e)
            Severity.Info -> Log.i(severity.name, message, e)
            Severity.Debug -> Log.d(severity.name, message, e)
            Severity.Verbose -> Log.v(severity.name, message, e)
        }
    }

    fun isEnabled(): Boolean = enabled

}
