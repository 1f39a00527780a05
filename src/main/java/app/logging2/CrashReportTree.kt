/*
 * Forwards every Timber message, whatever its priority or tag, to the crash reporter, plus the
 * throwable as a logged exception when present.
 */
package app.logging2

import logging.crashlytics.CrashlyticsLogger
import timber.log.Timber

class CrashReportTree(private val crashReportProvider: CrashlyticsLogger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashReportProvider.logMessage(message)

        if (t != null) {
            crashReportProvider.logException(t)
        }
    }
}
