/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonJ extends ValidationResult.Outcome {
    public static final SingletonJ INSTANCE = new SingletonJ();

    private SingletonJ() {
    }
}
