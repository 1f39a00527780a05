/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonK extends ValidationResult.Outcome {
    public static final SingletonK INSTANCE = new SingletonK();

    private SingletonK() {
    }
}
