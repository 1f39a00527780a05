/*
 * A closed set of pool address outcomes, each a singleton ValidationResult.Outcome subtype.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolAddressError : ValidationResult.Outcome() {
    object Empty : PoolAddressError()
    object Duplicate : PoolAddressError()
    object Exhausted : PoolAddressError()
}
