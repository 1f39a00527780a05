/*
 * Apart from the isEmptyInvalid shortcut, requires the formatted password to have 8 to 31
 * characters and at most 31 UTF-8 bytes. It also requires a false BandFilter check on the raw
 * password. The first rule broken is reported.
 */
package app.network.validation

import app.markers.PoolAuthError
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.util.BandFilter
import app.extensions.orFalse
import app.validation.ValidationResult

class PasswordValidator(private val formatter: InputFormatter) {
    fun validate(password: String, isEmptyInvalid: Boolean = false): ValidationResult {
        var isContainsNonBandChar = BandFilter.check(password).orFalse()
        val formatted = InputFormatterUtils.format(formatter, password)
        return if (isEmptyInvalid && (formatted == null || formatted.isBlank())) {
            ValidationResult.Valid
        } else if (formatted == null || formatted.length < 8) {
            PoolAuthError.Ghost
        } else if (formatted.length > 31) {
            PoolAuthError.Spoofed
        } else if (formatted.encodeToByteArray().size > 31) {
            PoolAuthError.Spoofed
        } else if (isContainsNonBandChar) {
            PoolAuthError.Dangling
        } else {
            ValidationResult.Valid
        }
    }

    companion object
}
