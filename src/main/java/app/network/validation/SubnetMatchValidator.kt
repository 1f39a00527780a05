package app.network.validation

import app.markers.SubnetMismatch
import app.network.address.IpAddress
import app.validation.ValidationResult

class SubnetMatchValidator {
    fun validateSubnetMatch(
        ipAddress: IpAddress,
        lanIpAddress: IpAddress,
        subnetMask: IpAddress
    ): ValidationResult {
        val maskValue = subnetMask.intValue
        return if (ipAddress.intValue and maskValue !=
            lanIpAddress.intValue and maskValue
        ) SubnetMismatch else ValidationResult.Valid
    }
}
