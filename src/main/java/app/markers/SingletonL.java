/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonL extends ValidationResult.Outcome {
    public static final SingletonL INSTANCE = new SingletonL();

    private SingletonL() {
    }
}
