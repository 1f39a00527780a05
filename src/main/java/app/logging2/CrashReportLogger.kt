/*
 * Routes log calls to Timber at the matching level, passing the throwable when one is given, and
 * plants a tree that forwards Timber output to the crash reporter. Messages logged before init do
 * not reach that tree, and calls made while enabled is false are dropped.
 */
package app.logging2

import app.logging.Logger
import app.logging.Severity
import logging.crashlytics.CrashlyticsLogger
import timber.log.Timber

class CrashReportLogger(private val crashReportProvider: CrashlyticsLogger) : Logger {
    var enabled: Boolean = true
        private set

    override fun log(severity: Severity, message: String, t: Throwable?) {
        if (enabled) {
            // Each Severity maps to one Timber level, with Assert going to wtf; the throwable
            // overload is used only when t is non-null.
            when (severity) {
                Severity.Info -> {
                    val forest = Timber.Forest
                    if (t != null) forest.i(t, message) else forest.i(message)
                }
                Severity.Debug -> {
                    val forest = Timber.Forest
                    if (t != null) forest.d(t, message) else forest.d(message)
                }
                Severity.Verbose -> {
                    val forest = Timber.Forest
                    if (t != null) forest.v(t, message) else forest.v(message)
                }
                Severity.Warn -> {
                    val forest = Timber.Forest
                    if (t != null) forest.w(t, message) else forest.w(message)
                }
                Severity.Error -> {
                    val forest = Timber.Forest
                    if (t != null) forest.e(t, message) else forest.e(message)
                }
                Severity.Assert -> {
                    val forest = Timber.Forest
                    if (t != null) forest.wtf(t, message) else forest.wtf(message)
                }
            }
        }
    }

    /**
     * Each call plants another tree, so calling init twice sends every message to the crash
     * reporter twice.
     */
    override fun init() {
        Timber.Forest.plant(CrashReportTree(crashReportProvider))
    }
}
