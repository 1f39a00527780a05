/*
 * Single-instance ValidationResult Outcome, reached only through INSTANCE because the constructor
 * is private.
 */
package app.markers;

import app.validation.ValidationResult;

public final class SingletonO extends ValidationResult.Outcome {
    public static final SingletonO INSTANCE = new SingletonO();

    private SingletonO() {
    }
}
