/*
 * Validates a name after formatting it. Null or empty gives Crashed, and more than maxLength
 * characters or UTF-8 bytes gives Tainted. A true BandFilter check on the raw, unformatted input
 * gives Fenced, tested last.
 */
package app.network.validation

import app.markers.PoolMaskError
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.util.BandFilter
import app.extensions.orFalse
import app.validation.ValidationResult

class NameValidator(private val formatter: InputFormatter) {
    fun validateName(name: String?, maxLength: Int = 25): ValidationResult {
        val containsNonBandChar = name?.let { BandFilter.check(it) }.orFalse()
        val formatted = InputFormatterUtils.format(formatter, name)
        return if (formatted == null || formatted.isEmpty()) {
            PoolMaskError.Crashed
        } else if (formatted.length > maxLength) {
            PoolMaskError.Tainted
        } else if (formatted.encodeToByteArray().size > maxLength) {
            PoolMaskError.Tainted
        } else if (containsNonBandChar) {
            PoolMaskError.Fenced
        } else {
            ValidationResult.Valid
        }
    }

    companion object
}
