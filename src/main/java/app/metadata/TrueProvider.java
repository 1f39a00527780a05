/*
 * BooleanProvider whose single shared instance always returns true.
 */
package app.metadata;

public final class TrueProvider implements BooleanProvider {
    public static final TrueProvider INSTANCE = new TrueProvider();

    public Boolean get() {
        return true;
    }

    private TrueProvider() {
    }
}
