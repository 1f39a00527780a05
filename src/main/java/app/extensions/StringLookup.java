/*
 * Maps an integer resource id to its string through a single lookup method.
 */
package app.extensions;

public interface StringLookup {
    String getString(int resource);
}
