/*
 * Reads and writes DbDevice rows in the devices table, using cloud_id to pick rows for deletes and
 * single lookups, and mac for bulk lookups. Going by their SQL: insertEntity and executeQuery
 * delete by cloud id, getAll deletes every row, deleteAll and insertAll(macs) read rows,
 * executeUpdate reads one row, and updateEntity and saveAll insert or replace rows. Writes pass
 * through small private adapter classes, each of which fills fixed-position placeholders from an
 * entity. Reads resolve columns by name and turn 0/1 into booleans and NULL into null. Write
 * methods run in a write transaction, and reads use a read-only connection without one.
 */
package app.sync

import app.cloud.model.DbDevice
import kotlin.collections.emptyList
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Implements the abstract operations of CpeConfigRepository against the devices table. Every
 * statement is prepared on the connection passed to a performSuspending lambda and closed before
 * that lambda returns.
 */
class DeviceDao(private val __db: RoomDatabase) : CpeConfigRepository() {
    /**
     * Used by updateEntity and saveAll; its INSERT OR REPLACE replaces a row that collides on a
     * unique or primary key.
     */
    private val insertAdapter = DeviceInsertAdapter()
    /**
     * Used by insertEntity; it deletes by the entity's cloudId alone.
     */
    private val deleteAdapter = DeviceDeleteAdapter()
    private val updateAdapter = DeviceUpdateAdapter()

    /**
     * Removes the row whose cloud_id equals value.cloudId and ignores every other field of value;
     * if no row matches, nothing changes.
     */
    override suspend fun insertEntity(value: DbDevice) = performSuspending(__db, false, true) { _connection ->
        deleteInTransaction(value, _connection)
    }

    /**
     * Runs an unconditional DELETE inside a write transaction, which empties the devices table,
     * and returns no rows.
     */
    override suspend fun getAll() = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM devices")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes rows whose cloud_id equals cloudId. A cloudId that matches nothing leaves the table
     * unchanged.
     */
    override suspend fun executeQuery(cloudId: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM devices WHERE cloud_id = ?")
            try {
                var _argIndex = 1
                // Parameter indexes start at 1, so the single placeholder is index 1.
                _stmt.bindText(_argIndex, cloudId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row of the devices table, read on a read-only connection without a
     * transaction. The result is an empty list when the table is empty, and the order is not fixed
     * because the query has no ORDER BY.
     */
    override suspend fun deleteAll(): List<DbDevice> = performSuspending(__db, true, false
    ) { _connection ->
        val _sql = "SELECT * FROM devices"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Indexes are looked up once per query; a renamed or missing column throws here before
            // any row is read.
            val _columnIndexOfCloudId = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _columnIndexOfMac = getColumnIndexOrThrow(_stmt, "mac")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfHostname = getColumnIndexOrThrow(_stmt, "hostname")
            val _columnIndexOfWireless = getColumnIndexOrThrow(_stmt, "wireless")
            val _columnIndexOfManufacturer = getColumnIndexOrThrow(_stmt, "manufacturer")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfCategoryAuto = getColumnIndexOrThrow(_stmt, "category_auto")
            val _columnIndexOfIpAddress = getColumnIndexOrThrow(_stmt, "ip_address")
            val _columnIndexOfPaused = getColumnIndexOrThrow(_stmt, "paused")
            val _result = ArrayList<DbDevice>()
            while (_stmt.step()) {
                val _item: DbDevice
                val _tmpCloudId: String
                // cloud_id and mac are read as non-null text; the remaining text columns go
                // through isNull so that NULL becomes null.
                _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                val _tmpMac: String
                _tmpMac = _stmt.getText(_columnIndexOfMac)
                val _tmpName: String?
                if ((_stmt.isNull(_columnIndexOfName))) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpHostname: String?
                if ((_stmt.isNull(_columnIndexOfHostname))) {
                    _tmpHostname = null
                } else {
                    _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                }
                val _tmpWireless: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfWireless).toInt()
                // Non-zero means true; for example, a stored 1 gives a wireless device and 0 gives
                // a wired one.
                _tmpWireless = _tmp != 0
                val _tmpManufacturer: String?
                if ((_stmt.isNull(_columnIndexOfManufacturer))) {
                    _tmpManufacturer = null
                } else {
                    _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                }
                val _tmpCategory: String?
                if ((_stmt.isNull(_columnIndexOfCategory))) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                }
                val _tmpCategoryAuto: String?
                if ((_stmt.isNull(_columnIndexOfCategoryAuto))) {
                    _tmpCategoryAuto = null
                } else {
                    _tmpCategoryAuto = _stmt.getText(_columnIndexOfCategoryAuto)
                }
                val _tmpIpAddress: String?
                if ((_stmt.isNull(_columnIndexOfIpAddress))) {
                    _tmpIpAddress = null
                } else {
                    _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
                }
                val _tmpPaused: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfPaused).toInt()
                _tmpPaused = _tmp_1 != 0
                _item = DbDevice(
                    _tmpCloudId,
                    _tmpMac,
                    _tmpName,
                    _tmpHostname,
                    _tmpWireless,
                    _tmpManufacturer,
                    _tmpCategory,
                    _tmpCategoryAuto,
                    _tmpIpAddress,
                    _tmpPaused
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the rows whose mac appears in macs. The SQL text is rebuilt on each call because the
     * number of placeholders depends on the list size.
     */
    override suspend fun insertAll(macs: List<String>): List<DbDevice> =
        performSuspending(__db, true, false
        ) { _connection ->
            val _stringBuilder = StringBuilder()
            _stringBuilder.append("SELECT * FROM devices WHERE mac IN(")
            val _inputSize = macs.size
            // appendPlaceholders writes one "?" per element, separated by commas; for three macs
            // the query becomes "SELECT * FROM devices WHERE mac IN(?,?,?)". An empty list gives
            // "IN()", which SQLite treats as matching no row, so the result is empty.
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Binding starts at 1 and advances once per mac, in list order, so the n-th mac
                // fills the n-th placeholder. A mac repeated in the list is bound twice, but a
                // matching row is still returned only once.
                var _argIndex = 1
                for (_item in macs) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfCloudId = getColumnIndexOrThrow(_stmt, "cloud_id")
                val _columnIndexOfMac = getColumnIndexOrThrow(_stmt, "mac")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfHostname = getColumnIndexOrThrow(_stmt, "hostname")
                val _columnIndexOfWireless = getColumnIndexOrThrow(_stmt, "wireless")
                val _columnIndexOfManufacturer = getColumnIndexOrThrow(_stmt, "manufacturer")
                val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfCategoryAuto = getColumnIndexOrThrow(_stmt, "category_auto")
                val _columnIndexOfIpAddress = getColumnIndexOrThrow(_stmt, "ip_address")
                val _columnIndexOfPaused = getColumnIndexOrThrow(_stmt, "paused")
                val _result = ArrayList<DbDevice>()
                while (_stmt.step()) {
                    val _item_1: DbDevice
                    val _tmpCloudId: String
                    _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpMac: String
                    _tmpMac = _stmt.getText(_columnIndexOfMac)
                    val _tmpName: String?
                    if ((_stmt.isNull(_columnIndexOfName))) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpHostname: String?
                    if ((_stmt.isNull(_columnIndexOfHostname))) {
                        _tmpHostname = null
                    } else {
                        _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                    }
                    val _tmpWireless: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfWireless).toInt()
                    _tmpWireless = _tmp != 0
                    val _tmpManufacturer: String?
                    if ((_stmt.isNull(_columnIndexOfManufacturer))) {
                        _tmpManufacturer = null
                    } else {
                        _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                    }
                    val _tmpCategory: String?
                    if ((_stmt.isNull(_columnIndexOfCategory))) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpCategoryAuto: String?
                    if ((_stmt.isNull(_columnIndexOfCategoryAuto))) {
                        _tmpCategoryAuto = null
                    } else {
                        _tmpCategoryAuto = _stmt.getText(_columnIndexOfCategoryAuto)
                    }
                    val _tmpIpAddress: String?
                    if ((_stmt.isNull(_columnIndexOfIpAddress))) {
                        _tmpIpAddress = null
                    } else {
                        _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
                    }
                    val _tmpPaused: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfPaused).toInt()
                    _tmpPaused = _tmp_1 != 0
                    _item_1 = DbDevice(
                        _tmpCloudId,
                        _tmpMac,
                        _tmpName,
                        _tmpHostname,
                        _tmpWireless,
                        _tmpManufacturer,
                        _tmpCategory,
                        _tmpCategoryAuto,
                        _tmpIpAddress,
                        _tmpPaused
                    )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Looks up the single row whose cloud_id equals cloudId on a read-only connection and returns
     * null when there is none.
     */
    override suspend fun executeUpdate(cloudId: String): DbDevice? = performSuspending(__db, true, false
    ) { _connection ->
        val _sql = "SELECT * FROM devices WHERE cloud_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, cloudId)
            val _columnIndexOfCloudId = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _columnIndexOfMac = getColumnIndexOrThrow(_stmt, "mac")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfHostname = getColumnIndexOrThrow(_stmt, "hostname")
            val _columnIndexOfWireless = getColumnIndexOrThrow(_stmt, "wireless")
            val _columnIndexOfManufacturer = getColumnIndexOrThrow(_stmt, "manufacturer")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfCategoryAuto = getColumnIndexOrThrow(_stmt, "category_auto")
            val _columnIndexOfIpAddress = getColumnIndexOrThrow(_stmt, "ip_address")
            val _columnIndexOfPaused = getColumnIndexOrThrow(_stmt, "paused")
            val _result: DbDevice?
            if (_stmt.step()) {
                val _tmpCloudId: String
                _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                val _tmpMac: String
                _tmpMac = _stmt.getText(_columnIndexOfMac)
                val _tmpName: String?
                if ((_stmt.isNull(_columnIndexOfName))) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpHostname: String?
                if ((_stmt.isNull(_columnIndexOfHostname))) {
                    _tmpHostname = null
                } else {
                    _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                }
                val _tmpWireless: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfWireless).toInt()
                _tmpWireless = _tmp != 0
                val _tmpManufacturer: String?
                if ((_stmt.isNull(_columnIndexOfManufacturer))) {
                    _tmpManufacturer = null
                } else {
                    _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                }
                val _tmpCategory: String?
                if ((_stmt.isNull(_columnIndexOfCategory))) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                }
                val _tmpCategoryAuto: String?
                if ((_stmt.isNull(_columnIndexOfCategoryAuto))) {
                    _tmpCategoryAuto = null
                } else {
                    _tmpCategoryAuto = _stmt.getText(_columnIndexOfCategoryAuto)
                }
                val _tmpIpAddress: String?
                if ((_stmt.isNull(_columnIndexOfIpAddress))) {
                    _tmpIpAddress = null
                } else {
                    _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
                }
                val _tmpPaused: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfPaused).toInt()
                _tmpPaused = _tmp_1 != 0
                _result = DbDevice(
                    _tmpCloudId,
                    _tmpMac,
                    _tmpName,
                    _tmpHostname,
                    _tmpWireless,
                    _tmpManufacturer,
                    _tmpCategory,
                    _tmpCategoryAuto,
                    _tmpIpAddress,
                    _tmpPaused
                )
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Inserts value, or replaces a row it collides with, through insertAdapter inside a write
     * transaction.
     */
    override suspend fun updateEntity(value: DbDevice) = performSuspending(__db, false, true) { _connection ->
        insertInTransaction(value, _connection)
    }

    /**
     * Inserts or replaces every device in values within one write transaction. The adapter reuses
     * one prepared statement per element, so a failure on any element rolls back the whole batch.
     */
    override suspend fun saveAll(values: List<DbDevice>) = performSuspending(__db, false, true) { _connection ->
        insertAllInTransaction(values, _connection)
    }

    /**
     * Runs the inherited replaceAll inside one transaction, so all of its DAO calls commit or roll
     * back together.
     */
    override suspend fun replaceAll(devices: List<DbDevice>) = performInTransactionSuspending(__db
    ) { super@DeviceDao.replaceAll(devices) }

    /**
     * These helpers expect a connection that a performSuspending lambda already holds; they open
     * no transaction of their own.
     */
    private fun insertInTransaction(entity: DbDevice, _connection: SQLiteConnection) {
        insertAdapter.insert(_connection, entity)
    }

    private fun deleteInTransaction(entity: DbDevice, _connection: SQLiteConnection) {
        // handle returns the number of rows it changed, and that count is discarded here.
        deleteAdapter.handle(_connection, entity)
    }

    private fun insertAllInTransaction(devices: List<DbDevice>, _connection: SQLiteConnection) {
        insertAdapter.insert(_connection, devices)
    }

    /**
     * Inserts devices with INSERT OR REPLACE; placeholders 1 to 10 follow the column list in
     * createQuery, and bindEntity must keep that order.
     */
    private class DeviceInsertAdapter : EntityInsertAdapter<DbDevice>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `devices` (`cloud_id`,`mac`,`name`,`hostname`,`wireless`,`manufacturer`,`category`,`category_auto`,`ip_address`,`paused`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * cloudId and mac are bound with no null branch, which mirrors the non-null reads in the
         * query methods. A null optional text is stored as SQL NULL.
         */
        protected fun bindEntity(statement: SQLiteStatement, entity: DbDevice) {
            statement.bindText(1, entity.cloudId)
            statement.bindText(2, entity.mac)
            val name: String? = entity.name
            if (name == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, name)
            }
            val hostname: String? = entity.hostname
            if (hostname == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, hostname)
            }
            // Booleans are stored as 1 or 0, which the readers turn back into a boolean by
            // comparing with zero.
            val _tmp: Int = if (entity.wireless) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            val manufacturer: String? = entity.manufacturer
            if (manufacturer == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, manufacturer)
            }
            val category: String? = entity.category
            if (category == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, category)
            }
            val categoryAuto: String? = entity.categoryAuto
            if (categoryAuto == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, categoryAuto)
            }
            val ipAddress: String? = entity.ipAddress
            if (ipAddress == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, ipAddress)
            }
            val _tmp_1: Int = if (entity.paused) 1 else 0
            statement.bindLong(10, _tmp_1.toLong())
        }

        /**
         * The adapter calls bind once per entity; the work is delegated so that the binding logic
         * sits in one named method.
         */
        override fun bind(statement: SQLiteStatement, entity: DbDevice) {
            bindEntity(statement, entity)
        }
    }

    /**
     * Deletes by primary match on cloud_id only, so two DbDevice objects with the same cloudId
     * delete the same row.
     */
    private class DeviceDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<DbDevice>() {
        override fun createQuery(): String {
            return "DELETE FROM `devices` WHERE `cloud_id` = ?"
        }

        protected fun bindEntity(statement: SQLiteStatement, entity: DbDevice) {
            statement.bindText(1, entity.cloudId)
        }

        override fun bind(statement: SQLiteStatement, entity: DbDevice) {
            bindEntity(statement, entity)
        }
    }

    private class DeviceUpdateAdapter : androidx.room.EntityDeleteOrUpdateAdapter<DbDevice>() {
        override fun createQuery(): String {
            return "UPDATE OR REPLACE `devices` SET `cloud_id` = ?,`mac` = ?,`name` = ?,`hostname` = ?,`wireless` = ?,`manufacturer` = ?,`category` = ?,`category_auto` = ?,`ip_address` = ?,`paused` = ? WHERE `cloud_id` = ?"
        }

        protected fun bindEntity(statement: SQLiteStatement, entity: DbDevice) {
            statement.bindText(1, entity.cloudId)
            statement.bindText(2, entity.mac)
            val name: String? = entity.name
            if (name == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, name)
            }
            val hostname: String? = entity.hostname
            if (hostname == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, hostname)
            }
            val _tmp: Int = if (entity.wireless) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            val manufacturer: String? = entity.manufacturer
            if (manufacturer == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, manufacturer)
            }
            val category: String? = entity.category
            if (category == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, category)
            }
            val categoryAuto: String? = entity.categoryAuto
            if (categoryAuto == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, categoryAuto)
            }
            val ipAddress: String? = entity.ipAddress
            if (ipAddress == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, ipAddress)
            }
            val _tmp_1: Int = if (entity.paused) 1 else 0
            statement.bindLong(10, _tmp_1.toLong())
            statement.bindText(11, entity.cloudId)
        }

        override fun bind(statement: SQLiteStatement, entity: DbDevice) {
            bindEntity(statement, entity)
        }
    }

    companion object {
        /**
         * Every field maps directly to TEXT or INTEGER, so no type converters are required.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
