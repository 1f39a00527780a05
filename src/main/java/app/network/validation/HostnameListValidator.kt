/*
 * Checks a single hostname in order: null or blank first, then length over 32, then any comma or
 * semicolon. The first failing test picks the error.
 */
package app.network.validation

import app.markers.PoolAddressError
import app.validation.ValidationResult

class HostnameListValidator {
    companion object {
        private val separatorPattern = Regex("[,;]")
    }

    fun validateHostnameList(hostList: String?): ValidationResult {
        return when {
            hostList.isNullOrBlank() -> PoolAddressError.Duplicate
            // A 33-character name gives Empty, while exactly 32 passes this step.
            hostList.length > 32 -> PoolAddressError.Empty
            hostList.contains(separatorPattern) -> PoolAddressError.Exhausted
            else -> ValidationResult.Valid
        }
    }
}
