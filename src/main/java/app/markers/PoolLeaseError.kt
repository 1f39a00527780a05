/*
 * Five singleton pool lease outcomes; each object has one instance and is compared by identity.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolLeaseError : ValidationResult.Outcome() {
    object Gap : PoolLeaseError()
    object Reversed : PoolLeaseError()
    object Reserved : PoolLeaseError()
    object Unusable : PoolLeaseError()
    object Oversized : PoolLeaseError()
}
