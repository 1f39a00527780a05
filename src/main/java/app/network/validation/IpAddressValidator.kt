/*
 * Checks IP address text in two steps: the injected formatter normalizes it first, and only the
 * formatted text is parsed.
 */
package app.network.validation

import app.markers.InvalidIpAddress
import app.network.address.IpAddressFactory
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.validation.ValidationResult

/**
 * Accepts dotted-decimal IPv4 addresses ("192.168.1.1"); blank input and anything else fail with
 * [InvalidIpAddress].
 */
class IpAddressValidator(private val formatter: InputFormatter) {
    fun validate(ipAddress: String?): ValidationResult {
        // A null result here fails validation at once, so the parser never sees null.
        val formatted = InputFormatterUtils.format(formatter, ipAddress)
        return if (formatted != null && IpAddressFactory.parse(formatted) != null) ValidationResult.Valid else InvalidIpAddress
    }
}
