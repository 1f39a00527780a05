package app.markers

import app.validation.ValidationResult

/**
 * Four singleton pool state outcomes; because the type is sealed, a when that names all four is
 * exhaustive.
 */
sealed class PoolStateError : ValidationResult.Outcome() {
    object Stale : PoolStateError()
    object Expired : PoolStateError()
    object Frozen : PoolStateError()
    object Pending : PoolStateError()
}
