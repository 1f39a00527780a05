/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonN extends ValidationResult.Outcome {
    public static final SingletonN INSTANCE = new SingletonN();

    private SingletonN() {
    }
}
