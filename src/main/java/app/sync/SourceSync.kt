package app.sync

import app.cloud.model.DbRestriction
import app.cloud.model.DbRestrictedMac
import app.cloud.model.DbRestrictedService
import app.cloud.model.RestrictionDetails

/**
 * Template for syncing one restriction at a time: subclasses supply storage steps, this class
 * fixes their order.
 */
abstract class SourceSync {
    open suspend fun update(item: RestrictionDetails) {
        delete(item.restriction)
    }

    /**
     * insertRestriction runs before any per-restriction step, so those steps can rely on its row.
     */
    open suspend fun upsert(item: RestrictionDetails) {
        insertRestriction(item.restriction)
        syncSource(item)
    }

    open suspend fun upsertAll(items: List<RestrictionDetails>) {
        for (item in items) {
            upsert(item)
        }
    }

    /**
     * The restrictions are cleared once per call, before any item, not once per item.
     */
    open suspend fun updateAll(items: List<RestrictionDetails>) {
        deleteAll()
        upsertAll(items)
    }

    private suspend fun syncSource(item: RestrictionDetails) {
        val restrictionId = item.restriction.cloudId
        deleteMacsForRestriction(restrictionId)

        // Each entry in macAddresses becomes a DbRestrictedMac, and each entry in services a
        // DbRestrictedService.
        val localDevices = item.macAddresses.map { DbRestrictedMac(it, restrictionId) }
        insertAllMacs(localDevices)
        // Runs after insertAllMacs, so rows just inserted for this restriction exist when stale ones
        // are removed.
        deleteServicesForRestriction(restrictionId)

        val localMacs = item.services.map { DbRestrictedService(it, restrictionId) }
        insertAllServices(localMacs)
    }

    abstract suspend fun delete(restriction: DbRestriction)
    abstract suspend fun deleteMacsForRestriction(restrictionId: String)
    abstract suspend fun insertAllMacs(items: List<DbRestrictedMac>)
    abstract suspend fun insertAllServices(items: List<DbRestrictedService>)
    abstract suspend fun deleteServicesForRestriction(restrictionId: String)

    abstract suspend fun deleteAll()
    abstract suspend fun getById(cloudId: String): RestrictionDetails?
    abstract suspend fun deleteById(cloudId: String)
    abstract suspend fun getAllRestrictions(): List<RestrictionDetails>

    abstract suspend fun insertRestriction(restriction: DbRestriction)
}
