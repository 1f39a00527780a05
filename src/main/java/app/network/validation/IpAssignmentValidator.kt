/*
 * Validates a static IP assignment by running the DHCP reservation checks and mapping their errors
 * to lease errors. It then rejects an address already used by another assignment. The checks are
 * ordered, and the first hit wins.
 */
package app.network.validation

import app.device2.ProductLine
import app.markers.PoolLeaseError
import app.markers.PoolStateError
import app.network.address.IpAddress
import app.network.model.DhcpAssignmentWrapper
import app.validation.ValidationResult

class IpAssignmentValidator(
    private val ipAddressValidator: IpAddressValidator,
    private val dhcpReservationValidator: DhcpReservationValidator
) {
    fun validateIpAssignment(
        productLine: ProductLine?,
        ipAddress: String,
        dhcpRangeStartIp: IpAddress,
        dhcpRangeEndIp: IpAddress,
        routerIp: IpAddress,
        otherAssignments: List<DhcpAssignmentWrapper>
    ): ValidationResult {
        // This runs even for malformed input. Its Stale result goes unused, because the syntax
        // test below returns Gap first.
        val reservationValidation = dhcpReservationValidator.validateDhcpReservation(
            productLine, ipAddress, dhcpRangeStartIp, dhcpRangeEndIp, routerIp
        )
        return when {
            ipAddressValidator.validate(ipAddress).isInvalid -> PoolLeaseError.Gap
            reservationValidation.hasError(PoolStateError.Expired) -> PoolLeaseError.Reserved
            reservationValidation.hasError(PoolStateError.Frozen) -> PoolLeaseError.Unusable
            reservationValidation.hasError(PoolStateError.Pending) -> PoolLeaseError.Oversized
            otherAssignments.any { it.ipAddress == ipAddress } -> PoolLeaseError.Reversed
            else -> ValidationResult.Valid
        }
    }
}
