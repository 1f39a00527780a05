/*
 * Declares user id, message and exception reporting, plus an init step.
 */
package logging.crashlytics;

public interface CrashlyticsLogger {
    void setUserId(String str);

    void logMessage(String str);

    void logException(Throwable th);

    void init();
}
