package app.markers

import vf.ValidationResult

/**
 * Each case is a stateless object; equality is identity.
 */
sealed class PoolServerError : ValidationResult.Outcome() {
    object Lagging : PoolServerError()
    object Dropped : PoolServerError()
}
