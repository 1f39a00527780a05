/*
 * Declares suspend create, read and delete operations for DbAppointment records keyed by cloudId,
 * leaving storage to subclasses.
 */
package app.sync

import app.cloud.model.DbAppointment

abstract class UnitDataSource {

    abstract suspend fun insert(unit: DbAppointment)

    abstract suspend fun insertAll(units: List<DbAppointment>)

    abstract suspend fun delete(unit: DbAppointment)

    abstract suspend fun deleteAll()

    abstract suspend fun deleteByCloudId(cloudId: String)

    abstract suspend fun getAll(): List<DbAppointment>

    abstract suspend fun getByCloudId(cloudId: String): DbAppointment?

    open suspend fun replaceAll(list: List<DbAppointment>) {
        // Deleting before inserting leaves exactly the given list stored; an empty list clears
        // everything.
        deleteAll()
        insertAll(list)
    }
}
