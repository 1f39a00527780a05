/*
 * Replicates each usersite's network settings through abstract hooks that a subclass implements.
 * syncBatches calls loadLocalState once, then syncItems walks the list in order, and each syncItem
 * runs prepareSource before syncTarget writes three child lists keyed by the usersite's cloudId.
 * resolve calls only fetchRemote.
 */
package app.sync

import app.config.DbBaseStarryUsersite
import app.config.DbDnsConfigServer
import app.config.DbPortForwardingItem
import app.config.DhcpStaticAssignment
import app.config.UsersiteNetworkSettings

abstract class ReplicaSync {
    open suspend fun resolve(item: UsersiteNetworkSettings) {
        fetchRemote(item.usersite)
    }

    open suspend fun syncItem(item: UsersiteNetworkSettings) {
        prepareSource(item.usersite)
        // Runs only after prepareSource returns; if prepareSource throws, this usersite gets no
        // writes.
        syncTarget(item)
    }

    open suspend fun syncItems(items: List<UsersiteNetworkSettings>) {
        for (item in items) {
            // Items run one at a time; an exception stops the loop, so earlier items stay written
            // and later ones are skipped.
            syncItem(item)
        }
    }

    open suspend fun syncBatches(items: List<UsersiteNetworkSettings>) {
        // Called once per batch, before any item.
        loadLocalState()
        syncItems(items)
    }

    /**
     * Fixed order per usersite: DNS servers, then DHCP static assignments, then port forwarding
     * items; each list is written right after its key call clears the old rows.
     */
    private suspend fun syncTarget(item: UsersiteNetworkSettings) {
        // This one id keys all three key calls; empty lists still reach their key and write calls.
        val usersiteId = item.usersite.cloudId

        updateKey(usersiteId)

        // Only DNS entries are wrapped with the usersite id; the DHCP and port forwarding lists
        // pass through as given.
        val replicaServers = item.dnsServers.map { DbDnsConfigServer(usersiteId, it) }
        updateAll(replicaServers)

        insertKey(usersiteId)
        insertAll(item.dhcpAssignments)

        deleteKey(usersiteId)
        deleteAll(item.portForwardingItems)
    }

    protected abstract suspend fun fetchRemote(usersite: DbBaseStarryUsersite)
    protected abstract suspend fun insertKey(usersiteId: String)
    protected abstract suspend fun insertAll(items: List<DhcpStaticAssignment>)
    protected abstract suspend fun updateKey(usersiteId: String)
    protected abstract suspend fun updateAll(items: List<DbDnsConfigServer>)
    protected abstract suspend fun deleteKey(usersiteId: String)
    protected abstract suspend fun deleteAll(items: List<DbPortForwardingItem>)
    protected abstract suspend fun prepareSource(usersite: DbBaseStarryUsersite)

    abstract suspend fun loadLocalState()
    abstract suspend fun lookupOne(key: String): UsersiteNetworkSettings?
    abstract suspend fun clearLocal(): List<UsersiteNetworkSettings>
    abstract suspend fun removeStale(cloudId: String)
}
