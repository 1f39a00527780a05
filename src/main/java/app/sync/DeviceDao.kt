package app.sync

import app.cloud.model.DbDevice

abstract class DeviceDao {
    abstract suspend fun deleteAll()

    abstract suspend fun load(): List<DbDevice>

    abstract suspend fun updateAll(list: List<DbDevice>)

    abstract suspend fun insertAll(list: List<DbDevice>)

    abstract suspend fun insertEntity(device: DbDevice)

    abstract suspend fun executeUpdate(sql: String)

    abstract suspend fun executeQuery(sql: String)

    abstract suspend fun updateEntity(device: DbDevice)

    /**
     * Deletes then inserts as two separate calls. Unless an override wraps them in a transaction,
     * a failure in insertAll leaves the table empty.
     */
    open suspend fun replaceAll(list: List<DbDevice>) {
        deleteAll()
        insertAll(list)
    }
}
