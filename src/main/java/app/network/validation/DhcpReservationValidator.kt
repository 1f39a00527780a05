/*
 * Checks a proposed reservation address in a fixed order. A syntax failure gives Stale, a match
 * with the router address gives Pending, and after that the range rule depends on the product
 * line. ARROWHEAD needs the address outside the DHCP range, and any other line, including null,
 * needs it inside.
 */
package app.network.validation

import app.device2.ProductLine
import app.markers.PoolStateError
import app.network.address.IpAddress
import app.network.address.parseIpAddress
import app.validation.ValidationResult

class DhcpReservationValidator(
    private val ipAddressValidator: IpAddressValidator,
    private val inRangeValidator: IpInRangeValidator,
    private val outOfRangeValidator: IpOutOfRangeValidator,
) {
    fun validateDhcpReservation(
        productLine: ProductLine?,
        ipAddress: String,
        dhcpRangeStartIp: IpAddress,
        dhcpRangeEndIp: IpAddress,
        routerIp: IpAddress,
    ): ValidationResult {
        if (ipAddressValidator.validate(ipAddress).isInvalid) {
            return PoolStateError.Stale
        }

        // Parsing happens only after the string has passed the address validator.
        val ip = ipAddress.parseIpAddress()

        if (ip == routerIp) {
            return PoolStateError.Pending
        }

        return if (productLine == ProductLine.ARROWHEAD) {
            outOfRangeValidator.validateOutOfRange(ip, dhcpRangeStartIp, dhcpRangeEndIp)
        } else {
            inRangeValidator.validateInRange(ip, dhcpRangeStartIp, dhcpRangeEndIp)
        }
    }
}
