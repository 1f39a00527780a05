/*
 * Validates a MAC address and returns it with every match of the validator's separator pattern
 * removed, without adding colons.
 */
package app.normalize

import app.network.validation.MacAddressValidator
import app.validation.ValidationResult
import com.norrovex.quasar.exception.InvalidMacAddressException

class MacAddressStripper(
    private val validator: MacAddressValidator
) : NormalizerBase<String?>() {
    /**
     * Null input throws NullPointerException; a failed validation throws
     * InvalidMacAddressException with the input.
     */
    override fun normalizeValue(value: String?): String? {
        return stripSeparators(value!!)
    }

    protected fun stripSeparators(input: String): String {
        val result = validator.validate(input)
        if (result != ValidationResult.Valid) {
            throw InvalidMacAddressException(input)
        }

        val cleaned: String = MacAddressValidator.getSeparatorPattern().replace(input, "")

        return cleaned
    }
}
