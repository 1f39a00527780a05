/*
 * Forwards user id, log lines and exceptions to FirebaseCrashlytics once init has obtained its
 * instance. Before that, or when init failed, calls are dropped. Null arguments are ignored.
 */
package logging.crashlytics;

public final class CrashlyticsLoggerImpl implements CrashlyticsLogger {
    /**
     * Null until init succeeds; each method copies it into a local before use.
     */
    private com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics;
    private String userId;

    @Override
    public void setUserId(String str) {
        // The id is stored even when it is null or reporting is off; only a non-null id reaches
        // Crashlytics.
        this.userId = str;
        if (str != null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsC = this.crashlytics;
            if (crashlyticsC != null) {
                crashlyticsC.setUserId(str);
                return;
            }
            return;
        }
    }

    @Override
    public void logMessage(String str) {
        if (str != null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsC = this.crashlytics;
            if (crashlyticsC != null) {
                crashlyticsC.log(str);
            }
        }
    }

    @Override
    public void logException(Throwable th) {
        if (th != null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsC = this.crashlytics;
            if (crashlyticsC != null) {
                crashlyticsC.recordException(th);
            }
        }
    }

    @Override
    public void init() {
        try {
            this.crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException | NullPointerException e) {
            // No default FirebaseApp or no Crashlytics component in it: reporting stays off.
        }
    }
}
