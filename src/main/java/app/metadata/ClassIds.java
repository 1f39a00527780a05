/*
 * Holds a single FqName constant, built once when the class loads and returned by its getter.
 */
package app.metadata;

import app.metadata.names.FqName;

public abstract class ClassIds {
    private static final FqName CONTINUATION_CLASS_ID = new FqName("kotlin.coroutines.experimental.Continuation");

    public static final FqName getContinuationClassId() {
        return CONTINUATION_CLASS_ID;
    }

}
