/*
 * Validates a DHCP reservation address in three ordered steps and stops at the first failure. The
 * string must pass IpAddressValidator (else Blank), and the parsed address must match the LAN
 * subnet under the mask (else Unknown). isInRange is then checked against the pool bounds, and an
 * erroring result gives Invalid.
 */
package app.network.validation

import app.markers.PoolGatewayError
import app.network.address.IpAddress
import app.network.address.IpAddressParser
import app.validation.ValidationResult

class DhcpReservationIpValidator(
    private val ipAddressValidator: IpAddressValidator,
    private val subnetValidator: SubnetMatchValidator
) {
    fun validate(
        ipAddress: String,
        lanIpAddress: IpAddress,
        subnetMask: IpAddress,
        dhcpRangeStartIp: IpAddress,
        dhcpRangeEndIp: IpAddress
    ): ValidationResult {
        return if (ipAddressValidator.validate(ipAddress).isError) {
            PoolGatewayError.Blank
        } else {
            // The parsed address shadows the string parameter from here on.
            val ipAddress = IpAddressParser.parse(ipAddress)
            if (subnetValidator.validateSubnetMatch(ipAddress, lanIpAddress, subnetMask).isError) {
                PoolGatewayError.Unknown
            } else if (isInRange(ipAddress, dhcpRangeStartIp, dhcpRangeEndIp).isError) {
                PoolGatewayError.Invalid
            } else {
                ValidationResult.Valid
            }
        }
    }

    private fun isInRange(ip: IpAddress, rangeStartIp: IpAddress, rangeEndIp: IpAddress): ValidationResult {
        return if (ip >= rangeStartIp && ip <= rangeEndIp) {
            ValidationResult.InRange()
        } else {
            ValidationResult.Valid
        }
    }
}
