/*
 * Checks an email field: a null or blank formatted value gives Silent, raw input matching the
 * pattern gives Valid, and anything else gives Noisy.
 */
package app.network.validation

import app.markers.PoolOptionError
import app.normalize.InputFormatter
import app.validation.ValidationResult

class EmailValidator(
    private val formatter: InputFormatter
) {
    /**
     * Built on first use. It needs 1–256 allowed local characters, "@", a host label, then one or
     * more dot-prefixed labels, each label starting with a letter or digit.
     */
    private val emailPattern: Regex by lazy {
        Regex(
            pattern = "[a-zA-Z0-9+._%\\-+]{1,256}" + "@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
        )
    }

    fun validate(email: String?): ValidationResult {
        val formattedEmail = formatter.format(email)
        return if (formattedEmail == null || formattedEmail.isBlank()) {
            PoolOptionError.Silent
        } else if (email!!.matches(emailPattern)) {
            ValidationResult.Valid
        } else {
            PoolOptionError.Noisy
        }
    }
}
