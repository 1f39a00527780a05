/*
 * Stores and reads DbUnit rows in the units table of a Room database by overriding the suspend
 * methods of AccountRepository with hand-bound SQLite statements. Writes go through
 * performSuspending with read-only false and in-transaction true, so they run on a writable
 * connection inside a transaction. Reads pass read-only true and in-transaction false, so they run
 * as plain queries. Single-entity deletes and all inserts go through the nested adapters. The bulk
 * delete, the delete by id and both selects prepare their own SQL, bind cloud_id at index 1 and
 * close the statement in a finally block. syncAccounts wraps the inherited logic in one
 * transaction.
 */
package app.sync

import kotlin.reflect.KClass
import app.cloud.model.DbUnit
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

/**
 * The database is taken once in the constructor, and every method borrows a connection from it for
 * the length of a single call.
 */
class UnitDaoImpl(database: RoomDatabase): AccountRepository() {
    private val __insertAdapterOfDbUnit: EntityInsertAdapter<DbUnit>
    private val __deleteAdapterOfDbUnit: EntityDeleteOrUpdateAdapter<DbUnit>
    private val __updateAdapterOfDbUnit: EntityDeleteOrUpdateAdapter<DbUnit>
    private val __db: RoomDatabase
    /**
     * The adapters hold no fields, so one instance of each is shared by every call on this object.
     */
    init {
        this.__db = database
        this.__insertAdapterOfDbUnit = UnitInsertAdapter()
        this.__deleteAdapterOfDbUnit = UnitDeleteAdapter()
        this.__updateAdapterOfDbUnit = UnitUpdateAdapter()
    }

    override suspend fun saveAccount(DbUnit: DbUnit) {
        // Only the entity's cloudId is bound by the delete adapter, so the other fields of the
        // passed DbUnit do not affect which row is removed.
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfDbUnit.handle(_connection, DbUnit)
        }
    }

    override suspend fun fetchAccounts() {
        // With no WHERE clause this removes every row of units, and on an empty table it affects
        // nothing and does not fail.
        val _sql: String = "DELETE FROM units"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step executes the DELETE; it yields no rows, so its boolean result is
                // not used.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when step throws.
                _stmt.close()
            }
        }
    }

    override suspend fun removeAccount(cloudId: String) {
        val _sql: String = "DELETE FROM units WHERE cloud_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // SQLite parameters are 1-based, so cloudId fills the single ? at index 1; an id
                // with no matching row deletes nothing.
                _stmt.bindText(_argIndex, cloudId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun clearAccounts(): List<DbUnit> {
        val __sql: String = "SELECT * FROM units"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(__sql)
            try {
                // Indices are looked up by name once, before the loop, because SELECT * gives no
                // fixed column order; a missing column throws here before any row is read.
                val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _columnIndexOfSecret: Int = getColumnIndexOrThrow(_stmt, "secret")
                val _columnIndexOfUsersiteId: Int = getColumnIndexOrThrow(_stmt, "usersite_id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _result: MutableList<DbUnit> = ArrayList()
                // Each true from step is one row; on an empty table the loop never runs and an
                // empty list is returned rather than null.
                while (_stmt.step()) {
                    val _item: DbUnit
                    val _tmpCloudId: String
                    _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpSerial: String
                    _tmpSerial = _stmt.getText(_columnIndexOfSerial)
                    val _tmpSecret: String
                    _tmpSecret = _stmt.getText(_columnIndexOfSecret)
                    val _tmpUsersiteId: String?
                    if (_stmt.isNull(_columnIndexOfUsersiteId)) {
                        _tmpUsersiteId = null
                    } else {
                        _tmpUsersiteId = _stmt.getText(_columnIndexOfUsersiteId)
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    // Arguments are positional and follow the DbUnit constructor order: cloud_id,
                    // serial, secret, usersite_id, type.
                    _item = DbUnit(_tmpCloudId,_tmpSerial,_tmpSecret,_tmpUsersiteId,_tmpType)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun findAccount(cloudId: String): DbUnit? {
        val __sql: String = "SELECT * FROM units WHERE cloud_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, cloudId)
                val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _columnIndexOfSecret: Int = getColumnIndexOrThrow(_stmt, "secret")
                val _columnIndexOfUsersiteId: Int = getColumnIndexOrThrow(_stmt, "usersite_id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _result: DbUnit?
                if (_stmt.step()) {
                    val _tmpCloudId: String
                    _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpSerial: String
                    _tmpSerial = _stmt.getText(_columnIndexOfSerial)
                    val _tmpSecret: String
                    _tmpSecret = _stmt.getText(_columnIndexOfSecret)
                    val _tmpUsersiteId: String?
                    if (_stmt.isNull(_columnIndexOfUsersiteId)) {
                        _tmpUsersiteId = null
                    } else {
                        _tmpUsersiteId = _stmt.getText(_columnIndexOfUsersiteId)
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    _result = DbUnit(_tmpCloudId,_tmpSerial,_tmpSecret,_tmpUsersiteId,_tmpType)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun updateAccount(DbUnit: DbUnit) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDbUnit.insert(_connection, DbUnit)
        }
    }

    override suspend fun saveAccounts(DbUnits: List<DbUnit>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDbUnit.insert(_connection, DbUnits)
        }
    }

    // Runs the inherited implementation inside a single transaction.
    override suspend fun syncAccounts(DbUnits: List<DbUnit>) {
        // If the inherited body throws, the transaction is rolled back and none of its writes
        // persist.
        return performInTransactionSuspending(__db) {
            super@UnitDaoImpl.syncAccounts(DbUnits)
        }
    }

    /**
     * Binds the five values in the column order of createQuery; index 4 gets bindNull when
     * usersiteId is null.
     */
    class UnitInsertAdapter: EntityInsertAdapter<DbUnit>() {
        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbUnit) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entity.cloudId)
            _argIndex = 2
            statement.bindText(_argIndex, entity.serial)
            _argIndex = 3
            statement.bindText(_argIndex, entity.secret)
            _argIndex = 4
            val _tmpUsersiteId: String? = entity.usersiteId
            if (_tmpUsersiteId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpUsersiteId)
            }
            _argIndex = 5
            statement.bindText(_argIndex, entity.type)
        }

        override fun createQuery(): String = "INSERT OR REPLACE INTO `units` (`cloud_id`,`serial`,`secret`,`usersite_id`,`type`) VALUES (?,?,?,?,?)"
    }

    /**
     * Matches on cloud_id alone, so two DbUnits with the same cloudId but different other fields
     * delete the same row.
     */
    class UnitDeleteAdapter: EntityDeleteOrUpdateAdapter<DbUnit>() {
        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbUnit) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entity.cloudId)
        }

        override fun createQuery(): String = "DELETE FROM `units` WHERE `cloud_id` = ?"
    }

    /**
     * Binds six parameters: 1 to 5 are the new column values and 6 is the cloudId in the WHERE
     * clause, so the key column is written back with its own value.
     */
    class UnitUpdateAdapter: EntityDeleteOrUpdateAdapter<DbUnit>() {
        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DbUnit) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entity.cloudId)
            _argIndex = 2
            statement.bindText(_argIndex, entity.serial)
            _argIndex = 3
            statement.bindText(_argIndex, entity.secret)
            _argIndex = 4
            val _tmpUsersiteId: String? = entity.usersiteId
            if (_tmpUsersiteId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpUsersiteId)
            }
            _argIndex = 5
            statement.bindText(_argIndex, entity.type)
            _argIndex = 6
            statement.bindText(_argIndex, entity.cloudId)
        }

        /**
         * OR REPLACE resolves any unique-key conflict raised by the SET by replacing the
         * conflicting row.
         */
        override fun createQuery(): String = "UPDATE OR REPLACE `units` SET `cloud_id` = ?,`serial` = ?,`secret` = ?,`usersite_id` = ?,`type` = ? WHERE `cloud_id` = ?"
    }

    companion object {
        /**
         * Every column maps directly to String or String?, so no type converter is listed.
         */
        fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
    }
}
