/*
 * Pool auth outcomes; because the class is sealed, a when over them can be exhaustive.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolAuthError : ValidationResult.Outcome() {
    object Dangling : PoolAuthError()
    object Spoofed : PoolAuthError()
    object Ghost : PoolAuthError()
}
