/*
 * Checks the authentication username and password and returns results keyed by CredentialsField.
 * Each check only asks whether the shared InputFormatter turns the input into a non-null value, so
 * no length or content rules apply here. With authentication off, validate returns an empty map
 * instead of Valid entries.
 */
package app.network.validation

import app.markers.PoolDnsError
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.validation.ValidationResult

class CredentialsValidator(private val formatter: InputFormatter) {
    fun validate(
        isAuthEnabled: Boolean,
        username: String?,
        password: String?
    ): Map<CredentialsField, ValidationResult> {
        return if (isAuthEnabled) {
            buildMap {
                put(CredentialsField.USERNAME, validateUsername(username))
                put(CredentialsField.PASSWORD, validatePassword(password))
            }
        } else {
            emptyMap()
        }
    }

    fun validatePassword(password: String?): ValidationResult {
        return if (InputFormatterUtils.format(formatter, password) == null) {
            PoolDnsError.Exceeded
        } else {
            ValidationResult.Valid
        }
    }

    fun validateUsername(username: String?): ValidationResult {
        // A username the formatter turns into null gives Timed, while the password check gives
        // Exceeded for the same case.
        return if (InputFormatterUtils.format(formatter, username) == null) {
            PoolDnsError.Timed
        } else {
            ValidationResult.Valid
        }
    }

    enum class CredentialsField {
        USERNAME,
        PASSWORD
    }
}
