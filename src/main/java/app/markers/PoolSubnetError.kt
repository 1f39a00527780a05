package app.markers

import app.validation.ValidationResult

/**
 * Two singleton pool subnet outcomes, Unbound and Bound, under ValidationResult.Outcome.
 */
sealed class PoolSubnetError : ValidationResult.Outcome() {
    object Unbound : PoolSubnetError()
    object Bound : PoolSubnetError()
}
