/*
 * Rejects a MAC address that fails format validation (Short) or that equals another assignment's
 * address (Long). Otherwise it returns Valid.
 */
package app.network.validation

import app.markers.PoolRangeError
import app.network.model.DhcpAssignmentWrapper
import app.validation.ValidationResult

class MacAssignmentValidator(
    private val macAddressValidator: MacAddressValidator,
) {
    fun validateMacAssignment(
        macAddress: String?,
        otherAssignments: List<DhcpAssignmentWrapper>
    ): ValidationResult {
        return when {
            macAddressValidator.validate(macAddress).isInvalid -> PoolRangeError.Short
            // Equality is a case-sensitive string comparison, so addresses differing only in
            // letter case count as distinct.
            otherAssignments.any { it.macAddress == macAddress } -> PoolRangeError.Long
            else -> ValidationResult.Valid
        }
    }
}
