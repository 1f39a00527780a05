/*
 * Accepts an address between start and end by IpAddress comparison, with both bounds inclusive.
 * Anything else gives Frozen.
 */
package app.network.validation

import app.markers.PoolStateError
import app.network.address.IpAddress
import app.validation.ValidationResult

class IpInRangeValidator {
    fun validateInRange(
        ipAddress: IpAddress,
        dhcpRangeStartIp: IpAddress,
        dhcpRangeEndIp: IpAddress
    ): ValidationResult {
        return if (ipAddress >= dhcpRangeStartIp && ipAddress <= dhcpRangeEndIp) {
            ValidationResult.Valid
        } else {
            PoolStateError.Frozen
        }
    }
}
