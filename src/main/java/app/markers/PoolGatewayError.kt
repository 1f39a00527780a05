/*
 * Three stateless pool gateway outcomes; because the class is sealed, a when can cover all of
 * them.
 */
package app.markers

import app.validation.ValidationResult

sealed class PoolGatewayError : ValidationResult.Outcome() {
    object Blank : PoolGatewayError()
    object Invalid : PoolGatewayError()
    object Unknown : PoolGatewayError()
}
