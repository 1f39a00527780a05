/*
 * Inverts IpInRangeValidator: an address between start and end, bounds included, gives Expired,
 * and anything outside is Valid.
 */
package app.network.validation

import app.markers.PoolStateError
import app.network.address.IpAddress
import app.validation.ValidationResult

class IpOutOfRangeValidator {
    fun validateOutOfRange(
        ipAddress: IpAddress,
        dhcpRangeStartIp: IpAddress,
        dhcpRangeEndIp: IpAddress
    ): ValidationResult {
        return if (ipAddress >= dhcpRangeStartIp && ipAddress <= dhcpRangeEndIp) {
            PoolStateError.Expired
        } else {
            ValidationResult.Valid
        }
    }
}
