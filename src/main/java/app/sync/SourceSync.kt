package app.sync

import app.cloud.model.DbRestriction
import app.cloud.model.DbRestrictedMac
import app.cloud.model.DbRestrictedService
import app.cloud.model.RestrictionDetails

/**
 * Template for syncing one restriction at a time: subclasses supply storage steps, this class
 * fixes their order.
 */
internal abstract class SourceSync {
    open suspend fun resolve(item: RestrictionDetails) {
        loadKeys(item.restriction)
    }

    /**
     * prepareConfig runs before any per-restriction step, so those steps can rely on its setup.
     */
    open suspend fun syncItem(item: RestrictionDetails) {
        prepareConfig(item.restriction)
        syncSource(item)
    }

    open suspend fun syncItems(items: List<RestrictionDetails>) {
        for (item in items) {
            syncItem(item)
        }
    }

    /**
     * Local state is loaded once per call, before any item, not once per item.
     */
    open suspend fun syncBatches(items: List<RestrictionDetails>) {
        loadLocalState()
        syncItems(items)
    }

    private suspend fun syncSource(item: RestrictionDetails) {
        val restrictionId = item.restriction.cloudId
        // The returned id list is discarded here.
        fetchRemoteIds(restrictionId)

        // Each device in item.devices becomes a DbRestrictedMac, while each entry in macAddresses
        // becomes a DbRestrictedService.
        val localDevices = item.devices.map { DbRestrictedMac(it, restrictionId) }
        insertNew(localDevices)
        // Runs after insertNew, so rows just inserted for this restriction exist when stale ones
        // are removed.
        removeStale(restrictionId)

        val localMacs = item.macAddresses.map { DbRestrictedService(it, restrictionId) }
        updateExisting(localMacs)
    }

    abstract suspend fun loadKeys(restriction: DbRestriction)
    abstract suspend fun fetchRemoteIds(restrictionId: String): List<String>
    abstract suspend fun insertNew(items: List<DbRestrictedMac>)
    abstract suspend fun updateExisting(items: List<DbRestrictedService>)
    abstract suspend fun removeStale(restrictionId: String)

    abstract suspend fun loadLocalState()
    abstract suspend fun lookupOne(key: String)
    abstract suspend fun storeLocal(key: String)
    abstract suspend fun clearLocal()

    abstract suspend fun prepareConfig(restriction: DbRestriction)
}
