package app.markers

import app.validation.ValidationResult

/**
 * Two singleton pool server outcomes under ValidationResult.Outcome.
 */
sealed class PoolServerError : ValidationResult.Outcome() {
    object Lagging : PoolServerError()
    object Dropped : PoolServerError()
}
