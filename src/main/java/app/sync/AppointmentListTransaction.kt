package app.sync

import app.cloud.model.DbCpeConfig

/**
 * Replaces the whole CPE config list by wiping it first, so rows missing from the new list are
 * gone afterwards.
 */
abstract class AppointmentListTransaction {

    /**
     * An empty list leaves the table empty. The steps are not atomic here, so an override has to
     * wrap them in a transaction.
     */
    open suspend fun replaceAll(list: List<DbCpeConfig>) {
        deleteAll()
        insertAll(list)
    }

    abstract suspend fun load(): List<DbCpeConfig>

    abstract suspend fun deleteAll()

    abstract suspend fun insertAll(list: List<DbCpeConfig>)
}
