/*
 * Checks DhcpServerValidator's single-field checks and its validate map, which holds an entry only
 * for each failing setting. Results are looked up by position in SettingKey.values(). Index 2
 * carries the pool start's errors; index 3 carries the end's errors, the router-in-pool error and
 * the reservation errors. Reordering that enum therefore breaks these lookups.
 */
package app.network.validation

import app.device2.ProductLine
import app.markers.DhcpPoolError
import app.network.address.IpAddressParser
import app.normalize.InputFormatter
import app.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks the LAN screen runs on the router's address, its mask and the DHCP pool before it saves them. */
class DhcpServerValidatorTest {
    private val validator = DhcpServerValidator(IpAddressValidator(InputFormatter()), NetmaskValidator(InputFormatter()),
        SubnetMatchValidator())
    private val key = DhcpServerValidator.SettingKey.values()

    private fun check(lanIp: String, mask: String, start: String, end: String, line: ProductLine? = ProductLine.TOTEM,
                      reservations: List<String> = emptyList()) =
        validator.validate(line, lanIp, mask, start, end, reservations.map { IpAddressParser.parse(it) })

    @Test
    fun eachFieldIsCheckedForItsFormatFirst() {
        assertEquals(ValidationResult.Valid, validator.validateLanIp("192.168.1.1"))
        assertEquals(DhcpPoolError.Nested, validator.validateLanIp("192.168.1"))
        // This address is well formed, so the format check passes, but a second check gives
        // Wrapped.
        assertEquals(DhcpPoolError.Wrapped, validator.validateLanIp("8.8.8.8"))
        // A mask whose one bits are not contiguous gives Starved, while the contiguous /26 mask
        // below gives Orphaned.
        assertEquals(DhcpPoolError.Starved, validator.validateSubnetMask("255.0.255.0"))
        assertEquals(DhcpPoolError.Orphaned, validator.validateSubnetMask("255.255.255.192"))
        // A malformed pool start is reported at index 2 with the same Nested result that
        // validateLanIp gives.
        assertEquals(DhcpPoolError.Nested, check("192.168.1.1", "255.255.255.0", "192.168.1.x", "192.168.1.200")[key[2]])
    }

    @Test
    fun thePoolLiesInTheSubnetInOrderAndAroundTheRouter() {
        // A valid layout gives an empty map rather than a map of Valid results.
        assertEquals(emptyMap<Any, Any>(), check("192.168.1.1", "255.255.255.0", "192.168.1.100", "192.168.1.200"))
        // A start in the .2 subnet lies outside the router's /24 and gives Duplicated.
        assertEquals(DhcpPoolError.Duplicated, check("192.168.1.1", "255.255.255.0", "192.168.2.100", "192.168.1.200")[key[2]])
        // An end on .255, the /24's broadcast address, gives an error built from that parsed
        // address.
        assertEquals(DhcpPoolError.DhcpPoolOverlapsBroadcastIp(IpAddressParser.parse("192.168.1.255")),
            check("192.168.1.1", "255.255.255.0", "192.168.1.100", "192.168.1.255")[key[3]])
        // A start above the end yields exactly one entry, at index 2.
        assertEquals(mapOf(key[2] to DhcpPoolError.Overlapping), check("192.168.1.1", "255.255.255.0", "192.168.1.250", "192.168.1.200"))
        // A router at .150, inside the .100 to .200 pool, gives Conflicting at index 3.
        assertEquals(mapOf(key[3] to DhcpPoolError.Conflicting), check("192.168.1.150", "255.255.255.0", "192.168.1.100", "192.168.1.200"))
    }

    @Test
    fun reservationsFollowTheUnitsRule() {
        // An arrowhead keeps its reservations out of the pool; the others keep them in it.
        assertEquals(mapOf(key[3] to DhcpPoolError.Misaligned), check("192.168.1.1", "255.255.255.0", "192.168.1.100",
            "192.168.1.200", ProductLine.ARROWHEAD, listOf("192.168.1.150")))
        // Traced: .150 lies inside the .100 to .200 pool and is refused for an arrowhead, while
        // .50 lies below the pool and is refused for a totem.
        assertEquals(mapOf(key[3] to DhcpPoolError.Unreachable), check("192.168.1.1", "255.255.255.0", "192.168.1.100",
            "192.168.1.200", ProductLine.TOTEM, listOf("192.168.1.50")))
    }
}
