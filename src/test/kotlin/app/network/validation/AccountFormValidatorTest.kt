/*
 * Checks AccountFormValidator's username, name and whole-account rules, and the per-field map from
 * PasswordPairValidator, by the exact result each input yields.
 */
package app.network.validation

import app.markers.PoolConfigError
import app.markers.PoolError
import app.markers.PoolServerError
import app.network.validation.PasswordPairValidator.PasswordField
import app.normalize.InputFormatter
import app.normalize.TrimLowercaseNormalizer
import app.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the profile and change-password forms check before they show Save or Submit. */
class AccountFormValidatorTest {
    private val validator = AccountFormValidator(InputFormatter(), TrimLowercaseNormalizer(), EmailValidator(InputFormatter()))

    @Test
    fun usernames() {
        // An entry with padding and capitals is accepted against the stored username.
        assertEquals(ValidationResult.Valid, validator.validateUsernames("ada.lovelace", " Ada.Lovelace "))
        assertEquals(PoolServerError.Dropped, validator.validateUsernames(null, "ada"))
        // Neither case has a stored username: three letters give Dropped, and two dots in a row
        // give Lagging.
        assertEquals(PoolServerError.Lagging, validator.validateUsernames(null, "ada..king"))
        // Clearing a username once set is refused; one never set may stay empty.
        assertEquals(PoolServerError.Dropped, validator.validateUsernames("ada.lovelace", " "))
        assertEquals(ValidationResult.Valid, validator.validateUsernames(null, ""))
    }

    @Test
    fun theWholeAccountFailsOnItsFirstBadField() {
        // A blank second name field gives Unmatched.
        assertEquals(PoolError.Unmatched, validator.validateNameFields("Ada Lovelace", "  "))
        assertEquals(ValidationResult.Valid, validator.validateAccount("ada.lovelace", "ada.lovelace", "Ada Lovelace", "Ada King", "ada.lovelace@example.com"))
        // Only the email differs from the valid call above; it has no dot after the @, and isValid
        // turns false.
        assertEquals(false, validator.validateAccount("ada.lovelace", "ada.lovelace", "Ada Lovelace", "Ada King", "ada@example").isValid)
    }

    @Test
    fun newPasswordPairs() {
        val pairs = PasswordPairValidator(SharedKeyValidator())
        // When the password fails, its confirmation is reported Valid even though the two differ.
        assertEquals(mapOf(PasswordField.PASSWORD to PoolConfigError.Missing, PasswordField.CONFIRM_PASSWORD to ValidationResult.Valid),
            pairs.validatePasswords("short", "Engine-1842"))
        // A valid password leaves no PASSWORD entry in the map, so only the confirmation's result
        // is present, here Malformed for a mismatch.
        assertEquals(mapOf(PasswordField.CONFIRM_PASSWORD to PoolConfigError.Malformed), pairs.validatePasswords("Engine-1842", "Engine-1843"))
        assertEquals(mapOf(PasswordField.CONFIRM_PASSWORD to ValidationResult.Valid), pairs.validatePasswords("Engine-1842", "Engine-1842"))
    }
}
