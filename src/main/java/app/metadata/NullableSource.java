/*
 * Supplies a SourceElement that may be null; EmptySource is the variant that always returns null.
 */
package app.metadata;

import app.metadata.source.SourceElement;

public interface NullableSource {

    public SourceElement getSource();

    /**
     * Single shared instance, since the constructor is private.
     */
    public static final class EmptySource implements NullableSource {
        public static final EmptySource INSTANCE = new EmptySource();

        public SourceElement getSource() {
            return null;
        }

        private EmptySource() {
        }
    }
}
