/*
 * Accepts a pre-shared key of at least eight characters with no whitespace anywhere and no upper
 * length limit. Null or shorter keys give InvalidSharedKey.
 */
package app.network.validation

import app.markers.InvalidSharedKey
import app.validation.ValidationResult

class SharedKeyValidator {
    fun validate(psk: String?): ValidationResult {
        return if (psk == null || !psk.matchesPsk()) InvalidSharedKey else ValidationResult.Valid
    }

    private fun String.matchesPsk(): Boolean {
        return pskPattern.matches(this)
    }

    companion object {
        private val pskPattern = Regex("^\\S{8,}$")
    }
}
