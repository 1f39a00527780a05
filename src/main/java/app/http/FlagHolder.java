/*
 * Holds one boolean flag and exposes it read-only through isEnabled.
 */
package app.http;

public final class FlagHolder {

    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
