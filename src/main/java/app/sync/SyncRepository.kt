/*
 * Base for stores of DbEquipment rows. The default syncItems runs prepare to completion before
 * saveAll starts, and a subclass that overrides it replaces that order.
 */
package app.sync

import app.cloud.model.DbEquipment

abstract class SyncRepository {
    open suspend fun syncItems(items: List<DbEquipment>) {
        prepare()
        saveAll(items)
    }

    abstract suspend fun prepare()

    abstract suspend fun saveAll(items: List<DbEquipment>)

    abstract suspend fun fetchAll(): List<DbEquipment>

    abstract suspend fun fetchByKey(key: String): DbEquipment?

    abstract suspend fun upsert(entry: DbEquipment)

    abstract suspend fun update(entry: DbEquipment)

    abstract suspend fun remove(key: String)
}
