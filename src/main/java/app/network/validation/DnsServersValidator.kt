/*
 * Validates two optional DNS server entries only when manual DNS is enabled, and returns an empty
 * map otherwise. A blank entry gets Bound, an entry that fails IP validation gets Unbound, and any
 * other entry is Valid. A single blank entry next to a valid one is then treated as Valid.
 */
package app.network.validation

import app.markers.PoolSubnetError
import app.normalize.InputFormatter
import app.validation.ValidationResult

class DnsServersValidator(
    private val formatter: InputFormatter,
    private val ipAddressValidator: IpAddressValidator
) {
    enum class DnsServerSlot {
        SERVER_ONE,
        SERVER_TWO
    }

    fun validateDnsServers(
        manualDnsServersEnabled: Boolean,
        dnsServerOne: String?,
        dnsServerTwo: String?
    ): Map<DnsServerSlot, ValidationResult> {
        return if (manualDnsServersEnabled) {
            var dnsServerOneValidation = validateServer(dnsServerOne)
            var dnsServerTwoValidation = validateServer(dnsServerTwo)
            // Examples: a valid first entry with an empty second gives Valid and Valid. Two empty
            // entries stay Bound and Bound, so at least one server is needed. An invalid first
            // entry with an empty second stays Unbound and Bound, because neither entry is Valid.
            when {
                dnsServerOneValidation == ValidationResult.Valid && dnsServerTwoValidation == PoolSubnetError.Bound -> {
                    dnsServerTwoValidation = ValidationResult.Valid
                }

                dnsServerOneValidation == PoolSubnetError.Bound && dnsServerTwoValidation == ValidationResult.Valid -> {
                    dnsServerOneValidation = ValidationResult.Valid
                }
            }
            mapOf(
                DnsServerSlot.SERVER_ONE to dnsServerOneValidation,
                DnsServerSlot.SERVER_TWO to dnsServerTwoValidation
            )
        } else {
            mapOf()
        }
    }

    fun validateServer(server: String?): ValidationResult {
        // Blankness is judged on the formatted value, but the raw string is what goes to the IP
        // validator.
        return if (formatter.format(server) != null) {
            if (ipAddressValidator.validate(server).isValid) {
                ValidationResult.Valid
            } else {
                PoolSubnetError.Unbound
            }
        } else {
            PoolSubnetError.Bound
        }
    }
}
