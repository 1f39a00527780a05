/*
 * Two singleton pool config outcomes under ValidationResult.Outcome, compared by identity.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolConfigError : ValidationResult.Outcome() {
    object Missing : PoolConfigError()
    object Malformed : PoolConfigError()
}
