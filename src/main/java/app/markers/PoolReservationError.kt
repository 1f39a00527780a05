package app.markers

import app.validation.ValidationResult

/**
 * Six stateless pool reservation outcomes extending ValidationResult.Outcome; since they hold no
 * fields, each object exists once and is compared by identity.
 */
sealed class PoolReservationError : ValidationResult.Outcome() {
    object Bloated : PoolReservationError()
    object Leaking : PoolReservationError()
    object Skewed : PoolReservationError()
    object Clipped : PoolReservationError()
    object Hollow : PoolReservationError()
    object Misnamed : PoolReservationError()
}
