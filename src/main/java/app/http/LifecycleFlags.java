/*
 * Two read-only boolean flags: initialized starts true, and active keeps Java's default of false.
 */
package app.http;

public final class LifecycleFlags {
    private boolean active;
    private boolean initialized = true;

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
