/*
 * Bundles a usersite with its DNS servers, port forwarding items and DHCP static assignments, and
 * compares instances by value. Assign usersite before calling equals or hashCode, because reading
 * an unset lateinit property throws.
 */
package app.config

/**
 * DTO for all WAN-level settings for a [DbTomahawkUsersite]
 */
class UsersiteWanSettings {
    /** The [DbTomahawkUsersite] that is being targeted. */
    lateinit var usersite: DbBaseTomahawkUsersite
    /** List of [DbTomahawkDnsConfigServer] */
    var dnsServers: List<DbTomahawkDnsConfigServer> = emptyList()
    /** List of [DbTomahawkPortForwardingItem] */
    var portForwardingItems: List<DbTomahawkPortForwardingItem> = emptyList()
    /** List of [DbTomahawkDhcpStaticAssignment] */
    var dhcpAssignments: List<DbTomahawkDhcpStaticAssignment> = emptyList()

    /**
     * Equal only when all four properties match; list equality is order-sensitive, so the same
     * items in another order differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersiteWanSettings) return false

        if (usersite != other.usersite) return false
        if (dnsServers != other.dnsServers) return false
        if (portForwardingItems != other.portForwardingItems) return false
        if (dhcpAssignments != other.dhcpAssignments) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four properties that equals compares, multiplying by 31 at each step.
        var result = usersite.hashCode()
        result = 31 * result + dnsServers.hashCode()
        result = 31 * result + portForwardingItems.hashCode()
        result = 31 * result + dhcpAssignments.hashCode()
        return result
    }
}
