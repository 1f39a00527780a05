/*
 * Declares the device-table operations as abstract suspend members, so each call needs a
 * coroutine. It adds one open composite, replaceAll, which an implementation may override.
 */
package app.sync

import app.cloud.model.DbDevice

/**
 * Room DAO for the devices table; [DeviceDao] is its generated implementation. The member names
 * do not describe their SQL: each one's implementation in [DeviceDao] says what it runs.
 */
abstract class CpeConfigRepository {
    /** Deletes the row of [value] (by cloud_id). */
    abstract suspend fun insertEntity(value: DbDevice)

    /** Deletes every row; the result is the statement's step result (false: no row returned). */
    abstract suspend fun getAll(): Boolean

    /** Deletes the row whose cloud_id is [cloudId]. */
    abstract suspend fun executeQuery(cloudId: String)

    /** Reads every row. */
    abstract suspend fun deleteAll(): List<DbDevice>

    /** Reads the rows whose mac is in [macs]. */
    abstract suspend fun insertAll(macs: List<String>): List<DbDevice>

    /** Reads the row whose cloud_id is [cloudId], or null. */
    abstract suspend fun executeUpdate(cloudId: String): DbDevice?

    /** Writes [value] with INSERT OR REPLACE. */
    abstract suspend fun updateEntity(value: DbDevice)

    /** Writes every value with INSERT OR REPLACE. */
    abstract suspend fun saveAll(values: List<DbDevice>)

    /**
     * Deletes every row, then writes [devices]. The two steps are not atomic here; the generated
     * implementation runs them in one transaction.
     */
    open suspend fun replaceAll(devices: List<DbDevice>) {
        // The Boolean result is ignored; replaceAll uses this call only for its effect, and the
        // call always runs before saveAll.
        getAll()
        // With an empty list, nothing is written after the first step.
        saveAll(devices)
    }
}
