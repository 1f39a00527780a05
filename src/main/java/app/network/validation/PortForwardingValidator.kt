/*
 * Validates a port forwarding rule field by field. The returned map always has entries for both
 * start ports, the external end port and the protocol, plus a description entry only when
 * hasDescription is set. Each field reports the first rule it breaks. Port 1199, held in
 * openNatLocalPort, is refused as a start port, as an end port and inside an external range.
 */
package app.network.validation

import app.markers.PoolLimitError
import app.validation.ValidationResult

class PortForwardingValidator {
    enum class PortForwardingField {
        EXTERNAL_START_PORT,
        INTERNAL_START_PORT,
        EXTERNAL_END_PORT,
        PROTOCOL,
        DESCRIPTION
    }

    fun validate(
        externalStartPort: Int,
        externalEndPort: Int,
        internalStartPort: Int,
        hasExternalEndPort: Boolean,
        isTcpChecked: Boolean,
        isUdpChecked: Boolean,
        hasDescription: Boolean,
        description: String?
    ): Map<PortForwardingField, ValidationResult> {
        return buildMap {
            put(
                PortForwardingField.EXTERNAL_START_PORT,
                validateExternalStartPort(externalStartPort)
            )
            put(
                PortForwardingField.INTERNAL_START_PORT,
                validateInternalStartPort(internalStartPort)
            )
            put(
                PortForwardingField.EXTERNAL_END_PORT,
                validateExternalEndPort(externalStartPort, externalEndPort, hasExternalEndPort)
            )
            put(
                PortForwardingField.PROTOCOL,
                validateProtocol(isTcpChecked, isUdpChecked)
            )
            if (hasDescription) {
                put(
                    PortForwardingField.DESCRIPTION,
                    validateDescription(description)
                )
            }
        }
    }

    /**
     * A start port equal to openNatLocalPort gives Flapping before the range test. Anything
     * outside 1 to 65535, including 0 and negatives, gives Detached.
     */
    private fun validateExternalStartPort(port: Int): ValidationResult {
        return if (port == openNatLocalPort) {
            PoolLimitError.Flapping
        } else if (port in portRange) {
            ValidationResult.Valid
        } else {
            PoolLimitError.Detached
        }
    }

    /**
     * Follows the same rules as the external start port.
     */
    private fun validateInternalStartPort(port: Int): ValidationResult {
        return if (port == openNatLocalPort) {
            PoolLimitError.Flapping
        } else if (port in portRange) {
            ValidationResult.Valid
        } else {
            PoolLimitError.Detached
        }
    }

    private fun validateExternalEndPort(
        startPort: Int,
        endPort: Int,
        hasValue: Boolean
    ): ValidationResult {
        // Without an end port, the result is Valid whatever endPort holds. Otherwise, start 80
        // with end 79 gives Retired, and start 1000 with end 1300 gives Throttled because the
        // range covers 1199.
        return if (!hasValue) {
            ValidationResult.Valid
        } else if (endPort > 65535) {
            PoolLimitError.Detached
        } else if (endPort < startPort) {
            PoolLimitError.Retired
        } else if (endPort == openNatLocalPort) {
            PoolLimitError.Flapping
        } else if (openNatLocalPort in startPort..endPort) {
            PoolLimitError.Throttled
        } else {
            ValidationResult.Valid
        }
    }

    private fun validateProtocol(isTcpChecked: Boolean, isUdpChecked: Boolean): ValidationResult {
        return if (isTcpChecked or isUdpChecked) ValidationResult.Valid else PoolLimitError.Faulty
    }

    private fun validateDescription(description: String?): ValidationResult {
        return if (description.isNullOrBlank()) {
            PoolLimitError.Untagged
        } else if (description.length > 32) {
            PoolLimitError.Oversubscribed
        } else if (delimiterPattern in description) {
            PoolLimitError.Mismatched
        } else {
            ValidationResult.Valid
        }
    }

    companion object {
        private val delimiterPattern = Regex("[,;]")
        private val portRange = 1..65535
        private const val openNatLocalPort = 1199
    }
}
