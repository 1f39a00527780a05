/*
 * Defines a closed set of DHCP pool outcomes that a ValidationResult can carry, as subtypes of
 * ValidationResult.Outcome; every case except DhcpPoolOverlapsBroadcastIp is a stateless
 * singleton.
 */
package app.markers

import app.network.address.IpAddress
import app.validation.ValidationResult

sealed class DhcpPoolError : ValidationResult.Outcome() {

    object Unreachable : DhcpPoolError()

    object Misaligned : DhcpPoolError()

    /**
     * This is the only case that carries data, and as a data class its equality compares
     * broadcastIp.
     */
    data class DhcpPoolOverlapsBroadcastIp(val broadcastIp: IpAddress) : DhcpPoolError()

    object Conflicting : DhcpPoolError()

    object Overlapping : DhcpPoolError()

    object Nested : DhcpPoolError()

    object Duplicated : DhcpPoolError()

    object Wrapped : DhcpPoolError()

    object Orphaned : DhcpPoolError()

    object Starved : DhcpPoolError()
}
