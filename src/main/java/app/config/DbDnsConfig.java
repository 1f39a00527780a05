/*
 * Holds a single boolean flag, isStatic, and gives it value semantics: two instances are equal
 * exactly when their flags match, and hashCode and toString both derive from that flag alone.
 */
package app.config;

public final class DbDnsConfig {

    private boolean isStatic;

    public DbDnsConfig(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public final boolean isStatic() {
        return this.isStatic;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DbDnsConfig)) {
            return false;
        }
        // The instanceof test also rejects null, so equals(null) returns false before the cast is
        // reached.
        return this.isStatic == ((DbDnsConfig) other).isStatic;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isStatic);
    }

    @Override
    public String toString() {
        return "DbDnsConfig(isStatic=" + isStatic + ")";
    }
}
