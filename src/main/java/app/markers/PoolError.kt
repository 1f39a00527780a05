/*
 * A sealed pool outcome type that holds one singleton case, Unmatched.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolError : ValidationResult.Outcome() {
    object Unmatched : PoolError()
}
