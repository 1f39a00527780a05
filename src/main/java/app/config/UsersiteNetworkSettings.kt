package app.config

/**
 * DTO for all network-level settings for a [DbBaseStarryUsersite]
 */
class UsersiteNetworkSettings {
    /** The [DbBaseStarryUsersite] that is being targeted. */
    lateinit var usersite: DbBaseStarryUsersite
    /** The DNS server addresses */
    var dnsServers: List<String> = emptyList()
    /** List of [DbPortForwardingItem] */
    var portForwardingItems: List<DbPortForwardingItem> = emptyList()
    /** List of [DhcpStaticAssignment] */
    var dhcpAssignments: List<DhcpStaticAssignment> = emptyList()

    /**
     * Equality compares the usersite and all three lists; list equality is element-wise and
     * order-sensitive, so the same items in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersiteNetworkSettings) return false

        if (usersite != other.usersite) return false
        if (dnsServers != other.dnsServers) return false
        if (portForwardingItems != other.portForwardingItems) return false
        if (dhcpAssignments != other.dhcpAssignments) return false

        return true
    }

    override fun hashCode(): Int {
        // Reading the lateinit usersite throws if it was never assigned, so hashing an unfilled
        // instance fails.
        var result = usersite.hashCode()
        result = 31 * result + dnsServers.hashCode()
        result = 31 * result + portForwardingItems.hashCode()
        result = 31 * result + dhcpAssignments.hashCode()
        return result
    }
}
