package app.markers

import app.validation.ValidationResult

/**
 * Two singleton pool option outcomes, each a ValidationResult.Outcome.
 */
sealed class PoolOptionError : ValidationResult.Outcome() {
    object Silent : PoolOptionError()
    object Noisy : PoolOptionError()
}
