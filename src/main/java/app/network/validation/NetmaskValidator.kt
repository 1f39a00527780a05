/*
 * Accepts a subnet mask only if the formatted string parses to a four-octet address whose bits are
 * contiguous ones followed by zeros. Null input, unparsable input and any other octet count give
 * InvalidNetmask.
 */
package app.network.validation

import app.markers.InvalidNetmask
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.network.address.IpAddressParser
import app.validation.ValidationResult

class NetmaskValidator(private val formatter: InputFormatter) {
    private fun String.isContiguousMask(): Boolean {
        val ip = try {
            IpAddressParser.parse(this)
        } catch (_: Exception) {
            return false
        }
        if (ip.octets.size != 4) {
            return false
        } else {
            val value = ip.intValue
            // the inverted mask must be all zeros followed by all ones
            val count = value.inv()
            return count and (count + 1) == 0
        }
    }

    fun validate(netmask: String?): ValidationResult {
        val formatted = InputFormatterUtils.format(formatter, netmask)
        return if (formatted?.isContiguousMask() == true) ValidationResult.Valid else InvalidNetmask
    }
}
