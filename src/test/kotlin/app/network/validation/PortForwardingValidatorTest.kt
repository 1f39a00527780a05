/*
 * Checks PortForwardingValidator.validate, which returns a result for each PortForwardingField.
 * Each case changes one input of a valid rule that forwards external 8080 to internal 80 over TCP.
 * The reserved-port and range rules are shown by traced numbers: 1199 on its own fails, and so
 * does a range that straddles it.
 */
package app.network.validation

import app.markers.PoolLimitError
import app.network.validation.PortForwardingValidator.PortForwardingField
import app.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks the port-forwarding rule form runs before it saves a rule. */
class PortForwardingValidatorTest {
    private val validator = PortForwardingValidator()

    private fun check(start: Int = 8080, end: Int = 0, internal: Int = 80, range: Boolean = false, tcp: Boolean = true,
                      udp: Boolean = false, description: String? = "Web") =
        validator.validate(start, end, internal, range, tcp, udp, description != null, description)

    @Test
    fun portsLieInTheirRangeAndNeverOnTheReservedPort() {
        assertEquals(ValidationResult.Valid, check()[PortForwardingField.EXTERNAL_START_PORT])
        // 70000 exceeds 65535, the largest TCP or UDP port, and gives Detached; an internal port
        // of 0 gives Detached too.
        assertEquals(PoolLimitError.Detached, check(start = 70000)[PortForwardingField.EXTERNAL_START_PORT])
        assertEquals(PoolLimitError.Detached, check(internal = 0)[PortForwardingField.INTERNAL_START_PORT])
        // Port 1199 gives Flapping on either the external or the internal side.
        assertEquals(PoolLimitError.Flapping, check(start = 1199)[PortForwardingField.EXTERNAL_START_PORT])
        assertEquals(PoolLimitError.Flapping, check(internal = 1199)[PortForwardingField.INTERNAL_START_PORT])
    }

    @Test
    fun aRangeRunsUpwardWithinThePortsAndPastTheReservedPort() {
        // With range off, the end is not judged: 5, below the start, still comes back Valid.
        assertEquals(ValidationResult.Valid, check(end = 5)[PortForwardingField.EXTERNAL_END_PORT])
        assertEquals(ValidationResult.Valid, check(end = 8090, range = true)[PortForwardingField.EXTERNAL_END_PORT])
        // 8000 lies below the start of 8080 and gives Retired.
        assertEquals(PoolLimitError.Retired, check(end = 8000, range = true)[PortForwardingField.EXTERNAL_END_PORT])
        assertEquals(PoolLimitError.Detached, check(end = 70000, range = true)[PortForwardingField.EXTERNAL_END_PORT])
        // Both ends are within the port range and in order, but 1100 to 1300 spans 1199 and gives
        // Throttled.
        assertEquals(PoolLimitError.Throttled, check(start = 1100, end = 1300, range = true)[PortForwardingField.EXTERNAL_END_PORT])
    }

    @Test
    fun aRuleHasAProtocolAndAShortNameWithoutSeparators() {
        assertEquals(PoolLimitError.Faulty, check(tcp = false)[PortForwardingField.PROTOCOL])
        assertEquals(ValidationResult.Valid, check(tcp = false, udp = true)[PortForwardingField.PROTOCOL])
        // No description means no DESCRIPTION entry, so the lookup returns null.
        assertEquals(null, check(description = null)[PortForwardingField.DESCRIPTION])
        assertEquals(PoolLimitError.Untagged, check(description = " ")[PortForwardingField.DESCRIPTION])
        // 33 characters give Oversubscribed, and a semicolon gives Mismatched below.
        assertEquals(PoolLimitError.Oversubscribed, check(description = "x".repeat(33))[PortForwardingField.DESCRIPTION])
        assertEquals(PoolLimitError.Mismatched, check(description = "Web;Mail")[PortForwardingField.DESCRIPTION])
    }
}
