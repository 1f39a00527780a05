/*
 * Checks PasswordValidator and NameValidator by the result each sample input gives.
 */
package app.network.validation

import app.markers.PoolAuthError
import app.markers.PoolMaskError
import app.normalize.InputFormatter
import app.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the Wi-Fi network screen shows its errors by: a network's name and its password. */
class WifiFormValidatorTest {
    @Test
    fun passwords() {
        val validator = PasswordValidator(InputFormatter())
        assertEquals(ValidationResult.Valid, validator.validate("Difference-1822"))
        assertEquals(PoolAuthError.Ghost, validator.validate("short"))
        // Thirty-two ASCII characters already give Spoofed.
        assertEquals(PoolAuthError.Spoofed, validator.validate("x".repeat(32)))
        // Thirty characters that take more than 31 bytes.
        assertEquals(PoolAuthError.Spoofed, validator.validate("é".repeat(30)))
        // A tab inside the password gives Dangling.
        assertEquals(PoolAuthError.Dangling, validator.validate("Engine\tnotes"))
    }

    @Test
    fun networkNames() {
        val validator = NameValidator(InputFormatter())
        // The screen checks names at the validator's own limit, 25.
        assertEquals(ValidationResult.Valid, validator.validateName("Babbage"))
        // An empty name gives Crashed, and 26 characters give Tainted.
        assertEquals(PoolMaskError.Crashed, validator.validateName(""))
        assertEquals(PoolMaskError.Tainted, validator.validateName("x".repeat(26)))
        // A name holding a space and a symbol character gives Fenced.
        assertEquals(PoolMaskError.Fenced, validator.validateName("Lovelace ☕"))
    }
}
