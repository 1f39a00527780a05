/*
 * Supplies a nullable Boolean through get; NullBooleanProvider always answers null.
 */
package app.metadata;

public interface BooleanProvider {
    /**
     * Single shared instance, since the constructor is private.
     */
    public static final class NullBooleanProvider implements BooleanProvider {
        public static final NullBooleanProvider INSTANCE = new NullBooleanProvider();

        public Boolean get() {
            return null;
        }

        private NullBooleanProvider() {
        }
    }

    public Boolean get();

}
