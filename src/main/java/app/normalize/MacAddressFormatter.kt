/*
 * Validates a MAC address, removes separators with the validator's pattern, then inserts a colon
 * before every even index after zero, e.g. the twelve characters AABBCCDDEEFF become
 * AA:BB:CC:DD:EE:FF.
 */
package app.normalize

import app.network.validation.MacAddressValidator
import app.validation.ValidationResult
import com.norrovex.quasar.exception.InvalidMacAddressException

class MacAddressFormatter(
    private val validator: MacAddressValidator
) : NormalizerBase<String?>() {
    /**
     * A null value throws NullPointerException and an invalid address throws
     * InvalidMacAddressException; letter case is kept.
     */
    override fun normalizeValue(value: String?): String? = formatMac(value!!)

    protected fun formatMac(input: String): String {
        val result = validator.validate(input)
        if (result != ValidationResult.Valid) {
            throw InvalidMacAddressException(input)
        }

        val stripped: String = MacAddressValidator.getSeparatorPattern().replace(input, "")

        // Insert :
        val builder = StringBuilder()
        for (i in 0 until stripped.length) {
            val c: Char = stripped.get(i)
            if (i != 0 && i % 2 == 0) {
                builder.append(":")
            }
            builder.append(c)
        }
        return builder.toString()
    }

    companion object
}
