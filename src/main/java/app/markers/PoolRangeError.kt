package app.markers

import app.validation.ValidationResult

/**
 * Two singleton pool range outcomes; inside this class, Long refers to the nested object, not
 * kotlin.Long.
 */
sealed class PoolRangeError : ValidationResult.Outcome() {
    object Short : PoolRangeError()
    object Long : PoolRangeError()
}
