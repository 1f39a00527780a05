/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonC extends ValidationResult.Outcome {
    public static final SingletonC INSTANCE = new SingletonC();

    private SingletonC() {
    }
}
