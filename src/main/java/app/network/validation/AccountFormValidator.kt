/*
 * Validates an account edit form: the username, the name and the email are each checked against
 * their original value or a format. validateAccount merges the three results with combine. Text is
 * normalized by the injected formatters before the checks, and email checking is delegated to
 * EmailValidator.
 */
package app.network.validation

import app.normalize.InputFormatter
import app.normalize.TrimLowercaseNormalizer
import app.markers.PoolError
import app.markers.PoolServerError
import app.util.BandFilter
import app.validation.ValidationResult
import app.validation.combine

class AccountFormValidator(
    private val trimFormatter: InputFormatter,
    private val lowerCaseTrimFormatter: TrimLowercaseNormalizer,
    private val emailValidator: EmailValidator
) {
    companion object {
        /**
         * Allows lowercase letters, digits, dot, underscore and hyphen, with at least four
         * characters. The lookahead rejects any two of dot, underscore or hyphen in a row, so
         * "ab._cd" fails while "ab.c_d" passes.
         */
        private val usernamePattern = Regex("^(?!.*[._\\-]{2})[a-z0-9._\\-]{4,}$")
    }

    fun validateAccount(
        originalRegisteredUsername: String?,
        registeredUsername: String?,
        originalName: String?,
        name: String?,
        email: String?
    ): ValidationResult {
        // All three checks always run, whatever the earlier ones return.
        val results = listOf(
            validateUsernames(
                originalRegisteredUsername,
                registeredUsername
            ),
            validateNameFields(
                originalName,
                name
            ),
            validateEmail(email)
        )
        return combine(*results.toTypedArray())
    }

    fun validateUsernames(
        originalRegisteredUsername: String?, registeredUsername: String?
    ): ValidationResult {
        val formattedOriginal = lowerCaseTrimFormatter.format(originalRegisteredUsername)
        val formattedUsername = lowerCaseTrimFormatter.format(registeredUsername)
        // Clearing a username that had a value gives Dropped, while a null original with a null
        // new value is Valid.
        return when {
            formattedOriginal != null && formattedUsername == null -> PoolServerError.Dropped
            formattedUsername != null -> when {
                // Length is checked before the pattern, so "abc" yields Dropped rather than
                // Lagging, even though the pattern would also reject it.
                formattedUsername.length < 4 -> PoolServerError.Dropped
                !matchesUsername(formattedUsername) -> PoolServerError.Lagging

                else -> ValidationResult.Valid
            }

            else -> ValidationResult.Valid
        }
    }

    fun validateNameFields(
        originalName: String?, name: String?
    ): ValidationResult {
        val formattedOriginal = trimFormatter.format(originalName)
        val formattedUsername = trimFormatter.format(name)
        // The non-short-circuit `and` evaluates both sides. The error arises only when
        // BandFilter.isValid accepts the formatted original and the new name is null or blank,
        // meaning a field that had an accepted value was cleared.
        return if (BandFilter.isValid(formattedOriginal) and (formattedUsername == null || formattedUsername.isBlank())) {
            PoolError.Unmatched
        } else {
            ValidationResult.Valid
        }
    }

    fun validateEmail(email: String?): ValidationResult {
        return emailValidator.validate(email)
    }

    private fun matchesUsername(username: String): Boolean {
        return username.matches(usernamePattern)
    }
}
