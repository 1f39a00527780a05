/*
 * Validates a password and its confirmation in two stages. Each field is checked alone first, and
 * only when both pass are they compared for equality. Returns a map keyed by field.
 */
package app.network.validation

import app.markers.PoolConfigError
import app.validation.ValidationResult
import app.validation.allValid

class PasswordPairValidator(
    private val passwordValidator: SharedKeyValidator
) {
    enum class PasswordField {
        PASSWORD,
        CONFIRM_PASSWORD
    }

    /**
     * On a field failure the map holds both fields, but once both pass it holds only
     * CONFIRM_PASSWORD, so PASSWORD has no entry on that path.
     */
    fun validatePasswords(password: String?, confirmPassword: String?): Map<PasswordField, Any> {
        // Step 1: Validate each password field
        val fieldValidations = mapOf(
            PasswordField.PASSWORD to if (passwordValidator.validate(password).isValid) 
                ValidationResult.Valid else PoolConfigError.Missing,
            PasswordField.CONFIRM_PASSWORD to if (passwordValidator.validate(confirmPassword).isValid) 
                ValidationResult.Valid else PoolConfigError.Missing
        )

        // If any field validation failed, return the field results
        if (!fieldValidations.allValid()) {
            return fieldValidations
        }

        // Step 2: Make sure both passwords match
        val matchValidation = comparePasswords(password, confirmPassword)

        // If two different passwords both pass the field checks, the result is CONFIRM_PASSWORD to
        // Malformed, and equal ones give Valid.
        return mapOf(PasswordField.CONFIRM_PASSWORD to matchValidation)
    }

    private fun comparePasswords(password: String?, confirmPassword: String?): ValidationResult {
        // The comparison is exact, with no trimming or case folding.
        return if (password == confirmPassword) {
            ValidationResult.Valid
        } else {
            PoolConfigError.Malformed
        }
    }
}
