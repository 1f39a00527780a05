package app.sync

import app.config.DbBaseUsersite
import app.config.DbDnsConfigServer
import app.config.UsersiteNetworkSettings

/**
 * Template for syncing one usersite at a time: subclasses supply storage steps, this class fixes
 * their order.
 */
internal abstract class ReplicaSync {
    open suspend fun resolve(item: UsersiteNetworkSettings) {
        fetchRemote(item.usersite)
    }

    /**
     * prepareSource runs first, so the update, insert and delete steps can rely on its setup.
     */
    open suspend fun syncItem(item: UsersiteNetworkSettings) {
        prepareSource(item.usersite)
        syncTarget(item)
    }

    open suspend fun syncItems(items: List<UsersiteNetworkSettings>) {
        for (item in items) {
            syncItem(item)
        }
    }

    /**
     * Local state is loaded once per call, before any item.
     */
    open suspend fun syncBatches(items: List<UsersiteNetworkSettings>) {
        loadLocalState()
        syncItems(items)
    }

    /**
     * Fixed order per usersite: DNS servers updated, then port forwarding inserted, then DHCP
     * assignments deleted; each list follows its own key call.
     */
    private suspend fun syncTarget(item: UsersiteNetworkSettings) {
        val usersiteId = item.usersite.cloudId

        updateKey(usersiteId)

        // Empty dnsServers still calls updateAll, with an empty list.
        val replicaServers = item.dnsServers.map { DbDnsConfigServer(usersiteId, it) }
        updateAll(replicaServers)

        insertKey(usersiteId)
        insertAll(item.portForwardingItems)

        deleteKey(usersiteId)
        deleteAll(item.dhcpAssignments)
    }

    protected abstract suspend fun fetchRemote(usersite: DbBaseUsersite)
    protected abstract suspend fun insertKey(usersiteId: String)
    protected abstract suspend fun insertAll(items: List<*>)
    protected abstract suspend fun updateKey(usersiteId: String)
    protected abstract suspend fun updateAll(items: List<DbDnsConfigServer>)
    protected abstract suspend fun deleteKey(usersiteId: String)
    protected abstract suspend fun deleteAll(items: List<*>)
    protected abstract suspend fun prepareSource(usersite: DbBaseUsersite)

    abstract suspend fun loadLocalState()
    abstract suspend fun lookupOne(key: String)
    abstract suspend fun clearLocal()
    abstract suspend fun removeStale(cloudId: String)
}
