/*
 * Reads and writes rows of the equipment table through a Room database, turning each row into a
 * DbEquipment and back. Each operation opens a connection with performSuspending. It then either
 * prepares a SQL statement or hands the entity to one of the adapter objects. Values are bound by
 * 1-based position, the statement is stepped, and it is closed. The read methods look up column
 * indices by name once per query, then convert each row, turning SQL NULL in the three optional
 * columns into Kotlin null. The adapters hold the write SQL and its binding order, and the bound
 * positions must line up with the column lists in their queries.
 */
package app.sync

import app.cloud.model.DbEquipment
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements the SyncRepository operations for DbEquipment. The db field is the only shared state,
 * and each overridden method opens its own connection from it.
 */
internal class EquipmentDao(private val db: RoomDatabase) : SyncRepository() {
    /**
     * Built once per DAO and shared by upsert and saveAll, so the insert SQL comes from one place.
     */
    private val insertAdapter: EntityInsertAdapter<DbEquipment> = InsertAdapter()
    /**
     * Used only by update, and it binds just cloudId, so the other fields of the given entity take
     * no part.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DbEquipment> = DeleteAdapter()
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DbEquipment> = UpdateAdapter()

    // Removes the row whose id matches the given entity.
    override suspend fun update(t: DbEquipment): Unit = performSuspending(db, false, true) { _connection ->
        deleteAdapter.handle(_connection, t)
    }

    /**
     * Empties the whole equipment table in one statement, on a writable connection inside a
     * transaction as requested by the flags passed to performSuspending.
     */
    override suspend fun prepare(): Unit = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM equipment")
        try {
            // A DELETE yields no result rows, so one step runs it to completion.
            _stmt.step()
        } finally {
            // Closing in finally releases the statement even when step throws.
            _stmt.close()
        }
    }

    /**
     * Deletes by id only; an id with no matching row changes nothing and raises no error.
     */
    override suspend fun remove(id: String): Unit = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM equipment WHERE id = ?")
        try {
            // SQLite parameters are numbered from 1, so the single placeholder is position 1.
            var _argIndex = 1
            _stmt.bindText(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses a read-only connection without a transaction. Rows come back in no guaranteed order
     * because the query has no ORDER BY, and an empty table yields an empty list.
     */
    override suspend fun fetchAll(): List<DbEquipment> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM equipment")
        try {
            // Indices are resolved by name once, before the loop, and getColumnIndexOrThrow fails
            // at once if the table lacks a column this mapping reads.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSerial = getColumnIndexOrThrow(_stmt, "serial")
            val _columnIndexOfEvent = getColumnIndexOrThrow(_stmt, "event")
            val _columnIndexOfScannedBy = getColumnIndexOrThrow(_stmt, "scanned_by")
            val _result = ArrayList<DbEquipment>()
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
                val _item: DbEquipment
                val _tmpCloudId: String
                // The id, user_id, created and type columns are read without a null check,
                // matching the non-null types of their locals.
                _tmpCloudId = _stmt.getText(_columnIndexOfId)
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpCreated: Long
                _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                // The serial column feeds _tmpMacAddress, and SQL NULL stays null instead of being
                // read as text.
                val _tmpMacAddress: String?
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _tmpMacAddress = null
                } else {
                    _tmpMacAddress = _stmt.getText(_columnIndexOfSerial)
                }
                val _tmpEvent: String?
                if (_stmt.isNull(_columnIndexOfEvent)) {
                    _tmpEvent = null
                } else {
                    _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                }
                val _tmpScannedBy: String?
                if (_stmt.isNull(_columnIndexOfScannedBy)) {
                    _tmpScannedBy = null
                } else {
                    _tmpScannedBy = _stmt.getText(_columnIndexOfScannedBy)
                }
                // Argument order follows the columns: id, user_id, created, type, serial, event,
                // scanned_by.
                _item =
                    DbEquipment(_tmpCloudId, _tmpUserId, _tmpCreated, _tmpType, _tmpMacAddress, _tmpEvent, _tmpScannedBy)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the first matching row, or null when no row has that id; any further matching row is
     * never read.
     */
    override suspend fun fetchByKey(id: String): DbEquipment? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM equipment WHERE id = ?")
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSerial = getColumnIndexOrThrow(_stmt, "serial")
            val _columnIndexOfEvent = getColumnIndexOrThrow(_stmt, "event")
            val _columnIndexOfScannedBy = getColumnIndexOrThrow(_stmt, "scanned_by")
            // A single step suffices: true means a row was found, and it is mapped the same way as
            // in fetchAll.
            val _result: DbEquipment?
            if (_stmt.step()) {
                val _tmpCloudId: String
                _tmpCloudId = _stmt.getText(_columnIndexOfId)
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpCreated: Long
                _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpMacAddress: String?
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _tmpMacAddress = null
                } else {
                    _tmpMacAddress = _stmt.getText(_columnIndexOfSerial)
                }
                val _tmpEvent: String?
                if (_stmt.isNull(_columnIndexOfEvent)) {
                    _tmpEvent = null
                } else {
                    _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                }
                val _tmpScannedBy: String?
                if (_stmt.isNull(_columnIndexOfScannedBy)) {
                    _tmpScannedBy = null
                } else {
                    _tmpScannedBy = _stmt.getText(_columnIndexOfScannedBy)
                }
                _result =
                    DbEquipment(_tmpCloudId, _tmpUserId, _tmpCreated, _tmpType, _tmpMacAddress, _tmpEvent, _tmpScannedBy)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Because the insert uses INSERT OR REPLACE, an entity that collides with a unique or primary
     * key replaces the stored row instead of failing.
     */
    override suspend fun upsert(t: DbEquipment): Unit = performSuspending(db, false, true) { _connection ->
        insertAdapter.insert(_connection, t)
    }

    /**
     * Writes the whole list on one connection inside one transaction, one insert per element; an
     * empty list writes nothing.
     */
    override suspend fun saveAll(t: List<DbEquipment>): Unit = performSuspending(db, false, true) { _connection ->
        insertAdapter.insert(_connection, t)
    }

    // Runs the base implementation inside a single transaction.
    override suspend fun syncItems(entity: List<DbEquipment>): Unit = performInTransactionSuspending(db) {
        // If the base implementation throws, the transaction is rolled back, so none of its writes
        // are kept.
        super.syncItems(entity)
    }

    companion object {
        /**
         * Returns an empty list, since every column here is read and bound as text or long without
         * a type converter.
         */
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }

    private class InsertAdapter() : EntityInsertAdapter<DbEquipment>() {
        /**
         * The column order in this statement fixes positions 1 to 7 used by bind.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment` (`id`,`user_id`,`created`,`type`,`serial`,`event`,`scanned_by`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbEquipment) {
            statement.bindText(1, entity.cloudId)
            statement.bindText(2, entity.userId)
            statement.bindLong(3, entity.created)
            statement.bindText(4, entity.type)
            // Each of the three nullable fields takes bindNull when it is null, so the stored
            // column holds SQL NULL, which fetchAll turns back into null.
            if (entity.macAddress == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.macAddress)
            }
            if (entity.event == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.event)
            }
            if (entity.scannedBy == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, entity.scannedBy)
            }
        }
    }

    private class DeleteAdapter() : EntityDeleteOrUpdateAdapter<DbEquipment>() {
        /**
         * Matches on id alone, so a statement with no matching row affects nothing.
         */
        override fun createQuery(): String = "DELETE FROM `equipment` WHERE `id` = ?"

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbEquipment) {
            // cloudId fills the id column, the reverse of the mapping fetchAll and fetchByKey
            // apply.
            statement.bindText(1, entity.cloudId)
        }
    }

    private class UpdateAdapter() : EntityDeleteOrUpdateAdapter<DbEquipment>() {
        override fun createQuery(): String = "UPDATE OR REPLACE `equipment` SET `id` = ?,`user_id` = ?,`created` = ?,`type` = ?,`serial` = ?,`event` = ?,`scanned_by` = ? WHERE `id` = ?"

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbEquipment) {
            statement.bindText(1, entity.cloudId)
            statement.bindText(2, entity.userId)
            statement.bindLong(3, entity.created)
            statement.bindText(4, entity.type)
            if (entity.macAddress == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.macAddress)
            }
            if (entity.event == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.event)
            }
            if (entity.scannedBy == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, entity.scannedBy)
            }
            statement.bindText(8, entity.cloudId)
        }
    }
}
