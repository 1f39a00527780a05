/*
 * Validates a static IP setup of address, subnet mask and gateway. It returns an empty map when
 * static IP is disabled and all three entries otherwise. Each field check first asks whether the
 * formatter yields a non-null value and reports a field-specific error if not. It then passes the
 * original unformatted string to IpAddressValidator or NetmaskValidator and reports a second
 * field-specific error on failure.
 */
package app.network.validation

import app.markers.PoolReservationError
import app.normalize.InputFormatter
import app.normalize.InputFormatterUtils
import app.validation.ValidationResult

class StaticIpConfigValidator(
    private val formatter: InputFormatter,
    private val ipAddressValidator: IpAddressValidator,
    private val netmaskValidator: NetmaskValidator
) {
    enum class StaticIpField {
        STATIC_IP_ADDRESS,
        SUBNET_MASK,
        GATEWAY
    }

    fun validate(
        isEnabled: Boolean,
        ipAddress: String?,
        subnetMask: String?,
        gateway: String?
    ): Map<StaticIpField, ValidationResult> {
        return buildMap<StaticIpField, ValidationResult> {
            if (isEnabled) {
                put(
                    StaticIpField.STATIC_IP_ADDRESS,
                    validateIpAddress(ipAddress)
                )
                put(
                    StaticIpField.SUBNET_MASK,
                    validateSubnetMask(subnetMask)
                )
                put(
                    StaticIpField.GATEWAY,
                    validateGateway(gateway)
                )
            }
        }
    }

    fun validateGateway(gateway: String?): ValidationResult {
        // The gateway is only checked for form; nothing here ties it to the subnet of the address
        // or mask.
        return if (InputFormatterUtils.format(formatter, gateway) == null) {
            PoolReservationError.Clipped
        } else if (ipAddressValidator.validate(gateway).isValid) {
            ValidationResult.Valid
        } else {
            PoolReservationError.Bloated
        }
    }

    fun validateIpAddress(ipAddress: String?): ValidationResult {
        return if (InputFormatterUtils.format(formatter, ipAddress) == null) {
            PoolReservationError.Hollow
        } else if (ipAddressValidator.validate(ipAddress).isValid) {
            ValidationResult.Valid
        } else {
            PoolReservationError.Leaking
        }
    }

    fun validateSubnetMask(subnetMask: String?): ValidationResult {
        return if (InputFormatterUtils.format(formatter, subnetMask) == null) {
            PoolReservationError.Misnamed
        } else if (netmaskValidator.validate(subnetMask).isValid) {
            ValidationResult.Valid
        } else {
            PoolReservationError.Skewed
        }
    }
}
