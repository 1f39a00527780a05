/*
 * Holds one shared LogcatLogger and returns that same instance on every call.
 */
package app.logging;

public abstract class LoggerProvider {

    private static final Logger logger = new LogcatLogger();

    public static final Logger getLogger() {
        return logger;
    }
}
