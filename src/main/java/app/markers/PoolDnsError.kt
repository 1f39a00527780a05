/*
 * Two singleton pool DNS outcomes, usable as ValidationResult.Outcome values.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolDnsError : ValidationResult.Outcome() {
    object Exceeded : PoolDnsError()
    object Timed : PoolDnsError()
}
