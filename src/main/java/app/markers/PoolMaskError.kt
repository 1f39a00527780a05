package app.markers

import app.validation.ValidationResult

/**
 * Three singleton pool mask outcomes under ValidationResult.Outcome.
 */
sealed class PoolMaskError : ValidationResult.Outcome() {
    object Fenced : PoolMaskError()
    object Tainted : PoolMaskError()
    object Crashed : PoolMaskError()
}
