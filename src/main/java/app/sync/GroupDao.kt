package app.sync

/**
 * Room DAO for rows keyed by a unit serial; [SettingsDao] is its generated implementation for the
 * Tomahawk settings table.
 */
abstract class GroupDao<T> {
    /** Reads every row. */
    abstract suspend fun getAll(): List<T>

    /** Reads the row for [serial], or null. */
    abstract suspend fun getBySerial(serial: String): T?

    /** Writes [entity], replacing a row with the same key. */
    abstract suspend fun insert(entity: T)

    /** Writes every entity in [list]. */
    abstract suspend fun insertAll(list: List<T>)

    /** Deletes the row of [entity]. */
    abstract suspend fun delete(entity: T)

    /** Deletes every row. */
    abstract suspend fun deleteAll()

    /** Deletes the row for [serial]. */
    abstract suspend fun deleteBySerial(serial: String)
}
