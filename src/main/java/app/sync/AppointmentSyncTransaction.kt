/*
 * Fixes the order in which a usersite's WAN settings are written. execute first passes the
 * usersite to insertPending, then calls the remaining protected hooks, which a subclass
 * implements, in a set sequence. That sequence places the DNS, DHCP and port-forwarding inserts
 * among the clear and delete hooks.
 */
package app.sync

import app.config.DbBaseTomahawkUsersite
import app.config.DbTomahawkDhcpStaticAssignment
import app.config.DbTomahawkDnsConfigServer
import app.config.DbTomahawkPortForwardingItem
import app.config.UsersiteWanSettings

abstract class AppointmentSyncTransaction {

    open suspend fun execute(settings: UsersiteWanSettings) {
        insertPending(settings.usersite)
        replaceAppointments(settings)
    }

    private suspend fun replaceAppointments(settings: UsersiteWanSettings) {
        clearExisting()
        // Each DNS server becomes a row keyed by the usersite's id, so two servers in one settings
        // object give two rows with the same id.
        val dnsLinks = settings.dnsServers.map { ip ->
            DbTomahawkDnsConfigServer(
                id = settings.usersite.id,
                server = ip.server
            )
        }
        insertIds(dnsLinks)
        // deleteStale runs after the DNS links are rewritten and before the static DHCP assignments go
        // in; changing this order changes which rows it can see.
        deleteStale()
        insertAll(settings.dhcpAssignments)
        clearOther()
        insertFromCache(settings.portForwardingItems)
    }

    abstract suspend fun loadAll(): UsersiteWanSettings?

    abstract suspend fun deleteAll()

    protected abstract suspend fun insertPending(usersite: DbBaseTomahawkUsersite)

    protected abstract suspend fun insertIds(list: List<DbTomahawkDnsConfigServer>)

    protected abstract suspend fun clearExisting()

    protected abstract suspend fun insertAll(list: List<DbTomahawkDhcpStaticAssignment>)

    protected abstract suspend fun clearOther()

    protected abstract suspend fun insertFromCache(list: List<DbTomahawkPortForwardingItem>)

    protected abstract suspend fun deleteStale()
}
