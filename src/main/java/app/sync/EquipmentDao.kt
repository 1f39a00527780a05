package app.sync

import app.cloud.model.DbEquipment
import m4.d_2
import m4.e_2
import m4.n_2
import s4.a_2
import s4.l_2

internal class EquipmentDao(private val db: n_2) : SyncRepository<DbEquipment>() {
    private val insertAdapter: e_2<DbEquipment> = InsertAdapter()
    private val deleteAdapter: d_2<DbEquipment> = DeleteAdapter()
    private val updateAdapter: d_2<DbEquipment> = UpdateAdapter()

    // Removes the row whose id matches the given entity.
    override suspend fun upsert(t: DbEquipment): Unit = a_2.d(db, false, true) { _connection ->
        deleteAdapter.c(_connection, t)
    }

    /**
     * Deletes every row in equipment with no filter, so the table is empty afterwards.
     */
    override suspend fun pruneGarbage(): Unit = a_2.d(db, false, true) { _connection ->
        val _stmt = _connection.a("DELETE FROM equipment")
        try {
            _stmt.q()
        } finally {
            // Closing in finally releases the statement even when stepping throws.
            _stmt.close()
        }
    }

    /**
     * No row has this id means nothing is deleted and no error is raised.
     */
    override suspend fun deleteById(id: String): Unit = a_2.d(db, false, true) { _connection ->
        val _stmt = _connection.a("DELETE FROM equipment WHERE id = ?")
        try {
            var _argIndex = 1
            _stmt.o(_argIndex, id)
            _stmt.q()
        } finally {
            // The statement is closed here whether or not the delete succeeds.
            _stmt.close()
        }
    }

    override suspend fun fetch(): List<DbEquipment> = a_2.d(db, true, false) { _connection ->
        val _stmt = _connection.a("SELECT * FROM equipment")
        try {
            // Column indices are looked up by name once, before rows are read, so the column order
            // returned by SELECT * does not matter.
            val _columnIndexOfId = l_2.d(_stmt, "id")
            val _columnIndexOfUserId = l_2.d(_stmt, "user_id")
            val _columnIndexOfCreated = l_2.d(_stmt, "created")
            val _columnIndexOfType = l_2.d(_stmt, "type")
            val _columnIndexOfSerial = l_2.d(_stmt, "serial")
            val _columnIndexOfEvent = l_2.d(_stmt, "event")
            val _columnIndexOfScannedBy = l_2.d(_stmt, "scanned_by")
            val _result = ArrayList<DbEquipment>()
            // An empty table gives an empty list, not null.
            while (_stmt.q()) {
                val _item: DbEquipment
                val _tmpCloudId: String
                _tmpCloudId = _stmt.p(_columnIndexOfId)
                val _tmpUserId: String
                _tmpUserId = _stmt.p(_columnIndexOfUserId)
                val _tmpCreated: Long
                _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                val _tmpType: String
                _tmpType = _stmt.p(_columnIndexOfType)
                val _tmpMacAddress: String?
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _tmpMacAddress = null
                } else {
                    _tmpMacAddress = _stmt.p(_columnIndexOfSerial)
                }
                val _tmpEvent: String?
                if (_stmt.isNull(_columnIndexOfEvent)) {
                    _tmpEvent = null
                } else {
                    _tmpEvent = _stmt.p(_columnIndexOfEvent)
                }
                val _tmpScannedBy: String?
                if (_stmt.isNull(_columnIndexOfScannedBy)) {
                    _tmpScannedBy = null
                } else {
                    _tmpScannedBy = _stmt.p(_columnIndexOfScannedBy)
                }
                _item =
                    DbEquipment(_tmpCloudId, _tmpUserId, _tmpCreated, _tmpType, _tmpMacAddress, _tmpEvent, _tmpScannedBy)
                _result.add(_item)
            }
            _result
        } finally {
            // The statement is closed even if mapping a row throws partway through the result.
            _stmt.close()
        }
    }

    /**
     * Returns null when no row matches. If more than one row matched, only the first would be
     * read.
     */
    override suspend fun query(id: String): DbEquipment? = a_2.d(db, true, false) { _connection ->
        val _stmt = _connection.a("SELECT * FROM equipment WHERE id = ?")
        try {
            var _argIndex = 1
            _stmt.o(_argIndex, id)
            val _columnIndexOfId = l_2.d(_stmt, "id")
            val _columnIndexOfUserId = l_2.d(_stmt, "user_id")
            val _columnIndexOfCreated = l_2.d(_stmt, "created")
            val _columnIndexOfType = l_2.d(_stmt, "type")
            val _columnIndexOfSerial = l_2.d(_stmt, "serial")
            val _columnIndexOfEvent = l_2.d(_stmt, "event")
            val _columnIndexOfScannedBy = l_2.d(_stmt, "scanned_by")
            val _result: DbEquipment?
            if (_stmt.q()) {
                val _tmpCloudId: String
                _tmpCloudId = _stmt.p(_columnIndexOfId)
                val _tmpUserId: String
                _tmpUserId = _stmt.p(_columnIndexOfUserId)
                val _tmpCreated: Long
                _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                val _tmpType: String
                _tmpType = _stmt.p(_columnIndexOfType)
                val _tmpMacAddress: String?
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _tmpMacAddress = null
                } else {
                    _tmpMacAddress = _stmt.p(_columnIndexOfSerial)
                }
                val _tmpEvent: String?
                if (_stmt.isNull(_columnIndexOfEvent)) {
                    _tmpEvent = null
                } else {
                    _tmpEvent = _stmt.p(_columnIndexOfEvent)
                }
                val _tmpScannedBy: String?
                if (_stmt.isNull(_columnIndexOfScannedBy)) {
                    _tmpScannedBy = null
                } else {
                    _tmpScannedBy = _stmt.p(_columnIndexOfScannedBy)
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

    override suspend fun insert(t: DbEquipment): Unit = a_2.d(db, false, true) { _connection ->
        insertAdapter.d(_connection, t)
    }

    override suspend fun insertAll(t: List<DbEquipment>): Unit = a_2.d(db, false, true) { _connection ->
        insertAdapter.c(_connection, t)
    }

    // Runs the base implementation inside a single transaction.
    override suspend fun syncItems(entity: List<DbEquipment>): Unit = a_2.c(db) {
        super.syncItems(entity)
    }

    companion object {
        fun defaultList(): List<Any> = emptyList()
    }

    private class InsertAdapter() : e_2<DbEquipment>() {
        /**
         * OR REPLACE makes insert and insertAll overwrite any existing row with the same id
         * instead of failing, so calling them twice with one id keeps a single row.
         */
        override fun b(): String = "INSERT OR REPLACE INTO `equipment` (`id`,`user_id`,`created`,`type`,`serial`,`event`,`scanned_by`) VALUES (?,?,?,?,?,?,?)"

        /**
         * Placeholders 1 to 7 follow the column list in b(); if either order changes, values land
         * in the wrong columns. Null optional fields are bound as SQL NULL explicitly.
         */
        override fun a(statement: u4.d_2, entity: DbEquipment) {
            statement.o(1, entity.cloudId)
            statement.o(2, entity.userId)
            statement.g(3, entity.created)
            statement.o(4, entity.type)
            if (entity.macAddress == null) {
                statement.n(5)
            } else {
                statement.o(5, entity.macAddress)
            }
            if (entity.event == null) {
                statement.n(6)
            } else {
                statement.o(6, entity.event)
            }
            if (entity.scannedBy == null) {
                statement.n(7)
            } else {
                statement.o(7, entity.scannedBy)
            }
        }
    }

    private class DeleteAdapter() : d_2<DbEquipment>() {
        override fun b(): String = "DELETE FROM `equipment` WHERE `id` = ?"

        override fun a(statement: u4.d_2, entity: DbEquipment) {
            statement.o(1, entity.cloudId)
        }
    }

    private class UpdateAdapter() : d_2<DbEquipment>() {
        override fun b(): String = "UPDATE OR REPLACE `equipment` SET `id` = ?,`user_id` = ?,`created` = ?,`type` = ?,`serial` = ?,`event` = ?,`scanned_by` = ? WHERE `id` = ?"

        /**
         * Placeholders 1 to 7 set the columns in the order listed in b(), and placeholder 8 is the
         * WHERE id. Both take cloudId, so the row keeps its id.
         */
        override fun a(statement: u4.d_2, entity: DbEquipment) {
            statement.o(1, entity.cloudId)
            statement.o(2, entity.userId)
            statement.g(3, entity.created)
            statement.o(4, entity.type)
            if (entity.macAddress == null) {
                statement.n(5)
            } else {
                statement.o(5, entity.macAddress)
            }
            if (entity.event == null) {
                statement.n(6)
            } else {
                statement.o(6, entity.event)
            }
            if (entity.scannedBy == null) {
                statement.n(7)
            } else {
                statement.o(7, entity.scannedBy)
            }
            // Binds the WHERE clause; it is a separate placeholder from the SET id at position 1.
            statement.o(8, entity.cloudId)
        }
    }
}
