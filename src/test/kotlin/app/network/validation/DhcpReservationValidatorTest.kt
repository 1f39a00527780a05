/*
 * Runs validateDhcpReservation against a fixed pool from .100 to .200 with the router at .1,
 * varying only the address and the product line.
 */
package app.network.validation

import app.device2.ProductLine
import app.markers.PoolStateError
import app.network.address.IpAddressParser
import app.normalize.InputFormatter
import app.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The check the DHCP reservation form runs on an address before it saves it. */
class DhcpReservationValidatorTest {
    private val validator = DhcpReservationValidator(IpAddressValidator(InputFormatter()), IpInRangeValidator(), IpOutOfRangeValidator())

    /**
     * The product line defaults to TOTEM, and the pool bounds and router address are parsed again
     * on every call.
     */
    private fun check(ip: String, line: ProductLine? = ProductLine.TOTEM) = validator.validateDhcpReservation(line, ip,
        IpAddressParser.parse("192.168.1.100"), IpAddressParser.parse("192.168.1.200"), IpAddressParser.parse("192.168.1.1"))

    @Test
    fun anAddressIsWellFormedAndNotTheRouters() {
        assertEquals(PoolStateError.Stale, check("192.168.1"))
        // The router's own address gives Pending even though it is well formed.
        assertEquals(PoolStateError.Pending, check("192.168.1.1"))
    }

    @Test
    fun anArrowheadReservesOutsideThePoolAndOtherStationsInsideIt() {
        // For a totem, .100, the pool's first address, is valid, while .250, outside the pool,
        // gives Frozen.
        assertEquals(ValidationResult.Valid, check("192.168.1.100"))
        assertEquals(PoolStateError.Frozen, check("192.168.1.250"))
        // An arrowhead takes the opposite rule: .200, the pool's last address, counts as inside
        // and gives Expired, so both bounds are inclusive, while .250 is valid.
        assertEquals(PoolStateError.Expired, check("192.168.1.200", ProductLine.ARROWHEAD))
        assertEquals(ValidationResult.Valid, check("192.168.1.250", ProductLine.ARROWHEAD))
    }
}
