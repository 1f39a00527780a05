/*
 * Dagger factory whose get builds a new CrashlyticsLoggerImpl on every call. The factory itself is
 * one shared instance, created on first use of getInstance through the holder class.
 */
package logging.crashlytics;

public final class CrashlyticsLoggerProvider implements dagger.internal.Factory {

    private abstract static class LoggerHolder {
        private static final CrashlyticsLoggerProvider INSTANCE = new CrashlyticsLoggerProvider();
    }

    public static CrashlyticsLoggerProvider getInstance() {
        return LoggerHolder.INSTANCE;
    }

    public static CrashlyticsLoggerImpl createLogger() {
        return new CrashlyticsLoggerImpl();
    }

    @Override
    public CrashlyticsLoggerImpl get() {
        return createLogger();
    }
}
