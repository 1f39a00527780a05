package app.markers

import app.validation.ValidationResult

/**
 * Eight singleton pool limit outcomes extending ValidationResult.Outcome; because the parent is
 * sealed, a when that names all eight needs no else branch.
 */
sealed class PoolLimitError : ValidationResult.Outcome() {
    object Oversubscribed : PoolLimitError()
    object Untagged : PoolLimitError()
    object Mismatched : PoolLimitError()
    object Detached : PoolLimitError()
    object Faulty : PoolLimitError()
    object Retired : PoolLimitError()
    object Flapping : PoolLimitError()
    object Throttled : PoolLimitError()
}
