/*
 * Validates LAN and DHCP pool settings and returns results keyed by SettingKey. validate checks
 * the four strings independently. Only when all pass does it parse them and hand them to
 * validatePool, which checks subnet membership, the broadcast address, pool order, the LAN address
 * and DHCP reservations. The returned map holds the results of the first failing stage, Valid
 * entries included. An empty map comes only from a fully passing validatePool.
 */
package app.network.validation

import app.device2.ProductLine
import app.markers.DhcpPoolError
import app.network.address.IpAddress
import app.network.address.IpAddressFactory
import app.network.address.IpAddressParser
import app.validation.ValidationResult
import app.validation.hasError
import app.validation.allValid

class DhcpServerValidator(
    private val ipAddressValidator: IpAddressValidator,
    private val netmaskValidator: NetmaskValidator,
    private val subnetValidator: SubnetMatchValidator
) {
    enum class SettingKey {
        LAN_IP,
        SUBNET_MASK,
        POOL_START_IP,
        POOL_END_IP
    }

    fun validate(
        productLine: ProductLine?,
        lanIp: String?,
        subnetMask: String?,
        poolStartIp: String?,
        poolEndIp: String?,
        dhcpReservations: List<IpAddress>
    ): Map<SettingKey, ValidationResult> {
        val ipAddressResults = buildMap {
            put(SettingKey.LAN_IP, validateLanIp(lanIp))
            put(SettingKey.SUBNET_MASK, validateSubnetMask(subnetMask))
            put(SettingKey.POOL_START_IP, validatePoolStartIp(poolStartIp))
            put(SettingKey.POOL_END_IP, validatePoolEndIp(poolEndIp))
        }
        // The `!!` parses are reached only after all four string results are valid, and the
        // per-field map is then dropped.
        return if (allValid(ipAddressResults)) {
            val lanIpAddress = IpAddressParser.parse(lanIp!!)
            val subnetMaskAddress = IpAddressParser.parse(subnetMask!!)
            val poolStartIpAddress = IpAddressParser.parse(poolStartIp!!)
            val poolEndIpAddress = IpAddressParser.parse(poolEndIp!!)
            validatePool(
                productLine,
                lanIpAddress,
                subnetMaskAddress,
                poolStartIpAddress,
                poolEndIpAddress,
                dhcpReservations
            )
        } else {
            ipAddressResults
        }
    }

    fun validatePool(
        productLine: ProductLine?,
        lanIp: IpAddress,
        subnetMask: IpAddress,
        poolStartIp: IpAddress,
        poolEndIp: IpAddress,
        dhcpReservations: List<IpAddress>
    ): Map<SettingKey, ValidationResult> {
        val lanIpValue = lanIp.intValue
        val subnetMaskValue = subnetMask.intValue
        val poolStartIpValue = poolStartIp.intValue
        val poolEndIpValue = poolEndIp.intValue
        val subnetRangeResults = buildMap<SettingKey, ValidationResult> {
            val poolStartIpMatchResult = subnetValidator.validateSubnetMatch(
                poolStartIp,
                lanIp,
                subnetMask
            )
            // Start and end addresses outside the LAN subnet are both reported as Duplicated.
            val poolStartIpSubnetRangeResult =
                if (poolStartIpMatchResult.isError) DhcpPoolError.Duplicated else ValidationResult.Valid
            put(SettingKey.POOL_START_IP, poolStartIpSubnetRangeResult)

            val poolEndIpMatchResult = subnetValidator.validateSubnetMatch(
                poolEndIp,
                lanIp,
                subnetMask
            )
            val poolEndIpSubnetRangeResult =
                if (poolEndIpMatchResult.isError) DhcpPoolError.Duplicated else ValidationResult.Valid
            put(
                SettingKey.POOL_END_IP,
                // 仅当 poolEndIpValidation 通过后，才检验其是否为广播 IP
                if (poolEndIpSubnetRangeResult.isValid && subnetMaskValue.inv() or lanIpValue == poolEndIpValue) {
                    DhcpPoolError.DhcpPoolOverlapsBroadcastIp(IpAddressFactory.fromInt(subnetMaskValue.inv() or lanIpValue))
                } else {
                    poolEndIpSubnetRangeResult
                }
            )
        }
        // A subnet error returns both entries, so the other field may appear as Valid.
        return if (subnetRangeResults.hasError) {
            subnetRangeResults
        } else {
            if (poolStartIp > poolEndIp) {
                mapOf(SettingKey.POOL_START_IP to DhcpPoolError.Overlapping)
            } else if (lanIpValue in poolStartIpValue..poolEndIpValue) {
                mapOf(SettingKey.POOL_END_IP to DhcpPoolError.Conflicting)
            } else if (productLine == ProductLine.ARROWHEAD) {
                if (dhcpReservations.any { it.intValue in poolStartIpValue..poolEndIpValue }) {
                    mapOf(SettingKey.POOL_END_IP to DhcpPoolError.Misaligned)
                } else {
                    emptyMap()
                }
            } else {
                if (dhcpReservations.any {
                        it.intValue !in poolStartIpValue..poolEndIpValue
                    }) {
                    mapOf(SettingKey.POOL_END_IP to DhcpPoolError.Unreachable)
                } else {
                    emptyMap()
                }
            }
        }
    }

    fun validateLanIp(ip: String?): ValidationResult {
        return if (ipAddressValidator.validate(ip).isError) {
            DhcpPoolError.Nested
        } else {
            val ipAddress = IpAddressParser.parse(ip!!)
            // A LAN address outside the private ranges is rejected here.
            if (!ipAddress.isPrivate) {
                DhcpPoolError.Wrapped
            } else {
                ValidationResult.Valid
            }
        }
    }

    fun validateSubnetMask(ip: String?): ValidationResult {
        return if (ipAddressValidator.validate(ip).isError) {
            DhcpPoolError.Nested
        } else if (netmaskValidator.validate(ip).isError) {
            DhcpPoolError.Starved
        } else {
            val ipAddress = IpAddressParser.parse(ip!!)
            val minSubnetMask = IpAddressParser.parse("255.255.255.128")
            if (ipAddress > minSubnetMask) {
                DhcpPoolError.Orphaned
            } else {
                ValidationResult.Valid
            }
        }
    }

    /**
     * Start and end only need to be well-formed here; subnet and order checks wait for
     * validatePool.
     */
    fun validatePoolStartIp(ip: String?): ValidationResult {
        return if (ipAddressValidator.validate(ip).isValid) ValidationResult.Valid else DhcpPoolError.Nested
    }

    fun validatePoolEndIp(ip: String?): ValidationResult {
        return if (ipAddressValidator.validate(ip).isValid) ValidationResult.Valid else DhcpPoolError.Nested
    }
}
