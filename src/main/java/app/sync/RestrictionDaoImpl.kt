/*
 * Persists restrictions in SQLite through Room: each restriction is a row in `restrictions`, and
 * its linked MAC addresses and service ids are rows in `restricted_macs` and
 * `restricted_services`, joined by restriction_id. The constructor builds one insert, delete or
 * update adapter per write shape, and the simple write methods run those adapters on a writable
 * connection inside a transaction. Reads step through the restriction query twice on the same
 * statement. The first pass gathers cloud ids into two maps, the two fetch helpers fill those
 * maps' lists with related rows, and the second pass builds RestrictionDetails objects that take
 * those lists. The list-level upsert and update methods only wrap the base class logic in one
 * transaction.
 */
package app.sync

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cloud.model.DbRestriction
import app.cloud.model.DbRestrictedMac
import app.cloud.model.DbRestrictedService
import app.cloud.model.RestrictionDetails
import kotlin.reflect.KClass

/**
 * Overrides SourceSync's data-access methods against one RoomDatabase; all SQL is written out here
 * with backtick-quoted table and column names, so a schema rename must be mirrored in every query
 * string and bind index below.
 */
@Suppress("UNCHECKED_CAST")
class RestrictionDaoImpl(
    __db: RoomDatabase,
) : SourceSync() {
    /**
     * Database handed in by the constructor; every method reaches SQLite only through it, via
     * performSuspending or performInTransactionSuspending.
     */
    private val __db: RoomDatabase

    /**
     * Writes a full restriction row with INSERT OR REPLACE, so a row that conflicts on a unique or
     * primary key is replaced instead of raising an error.
     */
    private val __insertAdapterOfDbRestriction: EntityInsertAdapter<DbRestriction>

    /**
     * Links one MAC address to a restriction id; a conflicting row is replaced.
     */
    private val __insertAdapterOfDbRestrictedMac: EntityInsertAdapter<DbRestrictedMac>

    /**
     * Links one service id to a restriction id; a conflicting row is replaced.
     */
    private val __insertAdapterOfDbRestrictedService: EntityInsertAdapter<DbRestrictedService>

    /**
     * Deletes by cloud_id only; the other fields of the passed entity are ignored.
     */
    private val __deleteAdapterOfDbRestriction: EntityDeleteOrUpdateAdapter<DbRestriction>

    /**
     * Rewrites every column of the row matched by the entity's cloud_id.
     */
    private val __updateAdapterOfDbRestriction: EntityDeleteOrUpdateAdapter<DbRestriction>

    /**
     * Each adapter pairs a fixed SQL string with a bind function whose parameter indexes are
     * 1-based and must follow the column order in that string.
     */
    init {
        this.__db = __db
        __insertAdapterOfDbRestriction = object : EntityInsertAdapter<DbRestriction>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `restrictions` (`cloud_id`,`name`,`start_time_min`,`end_time_min`,`enabled`,`type`,`sunday`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`google_safe_search`,`youtube_restricted`,`explicit_content_filter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbRestriction) {
                // cloudId is bound without a null check, so its type is taken as non-null.
                statement.bindText(1, entity.cloudId)
                val _tmpName: String? = entity.name
                // name and type (index 6) are the only nullable columns here; a null binds SQL
                // NULL instead of text.
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpName)
                }
                statement.bindLong(3, entity.startTimeMin.toLong())
                statement.bindLong(4, entity.endTimeMin.toLong())
                // Booleans are stored as integers: true binds 1 and false binds 0; the read paths
                // turn any nonzero value back into true.
                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpType)
                }
                // Indexes 7 to 13 hold the seven weekday flags from sunday to saturday, in the
                // same order as the column list.
                val _tmp_1: Int = if (entity.sunday) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.monday) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.tuesday) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.wednesday) 1 else 0
                statement.bindLong(10, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.thursday) 1 else 0
                statement.bindLong(11, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.friday) 1 else 0
                statement.bindLong(12, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.saturday) 1 else 0
                statement.bindLong(13, _tmp_7.toLong())
                // Indexes 14 to 16 are the three filter flags; adding a column means adding one
                // placeholder and one bind here and in the update adapter.
                val _tmp_8: Int = if (entity.googleSafeSearch) 1 else 0
                statement.bindLong(14, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.youtubeRestricted) 1 else 0
                statement.bindLong(15, _tmp_9.toLong())
                val _tmp_10: Int = if (entity.explicitContentFilter) 1 else 0
                statement.bindLong(16, _tmp_10.toLong())
            }
        }
        __insertAdapterOfDbRestrictedMac = object : EntityInsertAdapter<DbRestrictedMac>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `restricted_macs` (`mac`,`restriction_id`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbRestrictedMac) {
                // Both columns are bound as non-null text.
                statement.bindText(1, entity.mac)
                statement.bindText(2, entity.restrictionId)
            }
        }
        __insertAdapterOfDbRestrictedService = object :
            EntityInsertAdapter<DbRestrictedService>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `restricted_services` (`service_id`,`restriction_id`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbRestrictedService) {
                statement.bindText(1, entity.serviceId)
                statement.bindText(2, entity.restrictionId)
            }
        }
        // The delete statement's only parameter is the entity's cloud_id.
        __deleteAdapterOfDbRestriction = object : EntityDeleteOrUpdateAdapter<DbRestriction>() {
            protected override fun createQuery(): String =
                "DELETE FROM `restrictions` WHERE `cloud_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbRestriction) {
                statement.bindText(1, entity.cloudId)
            }
        }
        // UPDATE OR REPLACE resolves a constraint conflict by removing the conflicting row rather
        // than failing.
        __updateAdapterOfDbRestriction = object : EntityDeleteOrUpdateAdapter<DbRestriction>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `restrictions` SET `cloud_id` = ?,`name` = ?,`start_time_min` = ?,`end_time_min` = ?,`enabled` = ?,`type` = ?,`sunday` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`google_safe_search` = ?,`youtube_restricted` = ?,`explicit_content_filter` = ? WHERE `cloud_id` = ?"

            // Binds indexes 1 to 16 exactly as the insert adapter does, then one extra parameter
            // for the WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: DbRestriction) {
                statement.bindText(1, entity.cloudId)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpName)
                }
                statement.bindLong(3, entity.startTimeMin.toLong())
                statement.bindLong(4, entity.endTimeMin.toLong())
                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpType)
                }
                val _tmp_1: Int = if (entity.sunday) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.monday) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.tuesday) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.wednesday) 1 else 0
                statement.bindLong(10, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.thursday) 1 else 0
                statement.bindLong(11, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.friday) 1 else 0
                statement.bindLong(12, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.saturday) 1 else 0
                statement.bindLong(13, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.googleSafeSearch) 1 else 0
                statement.bindLong(14, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.youtubeRestricted) 1 else 0
                statement.bindLong(15, _tmp_9.toLong())
                val _tmp_10: Int = if (entity.explicitContentFilter) 1 else 0
                statement.bindLong(16, _tmp_10.toLong())
                // Index 17 feeds WHERE `cloud_id` = ?. Because index 1 sets cloud_id to the same
                // value, an update never moves a row to a new key; for example, cloudId "r1" binds
                // "r1" at both 1 and 17.
                statement.bindText(17, entity.cloudId)
            }
        }
    }

    /**
     * For every restriction id used as a key in _map, fills that key's list with the mac values
     * from restricted_macs; the map's lists are mutated in place and nothing is returned.
     */
    private fun __fetchRelationshiprestrictedMacsAskotlinString(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<String>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // No keys means no query, so an IN () clause with zero placeholders is never built.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (_map.size > 999) {
            // The helper splits the map into smaller maps and calls this method again for each, so
            // any query actually built binds at most 999 keys; with 2500 keys, no single statement
            // receives all 2500.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshiprestrictedMacsAskotlinString(_connection,
                    _tmpMap)
            }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `mac`,`restriction_id` FROM `restricted_macs` WHERE `restriction_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Adds one placeholder per key; for example, three keys give "IN (?,?,?)". Binding then
        // walks the same key set, so placeholder n gets the nth key.
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // The statement is closed in finally, so it is released on an early return or an
        // exception.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "restriction_id")
            // getColumnIndex returns -1 when the column is absent from the result; in that case
            // the lists stay empty instead of the method throwing.
            if (_itemKeyIndex == -1) {
                return
            }
            // mac is the first selected column, so its index is fixed at 0, while restriction_id
            // is looked up by name.
            val _columnIndexOfCursorMac: Int = 0
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // A row whose restriction_id is not a key is skipped. Each matching row appends
                // one mac, so a restriction with two links ends with a two-element list.
                val _tmpRelation: MutableList<String>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: String
                    _item_1 = _stmt.getText(_columnIndexOfCursorMac)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same chunked IN query as the MAC fetch, but fills each restriction id's list with
     * service_id values from restricted_services.
     */
    private fun __fetchRelationshiprestrictedServicesAskotlinString(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<String>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshiprestrictedServicesAskotlinString(_connection,
                    _tmpMap)
            }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `service_id`,`restriction_id` FROM `restricted_services` WHERE `restriction_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "restriction_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // service_id is the first selected column, so its index is fixed at 0.
            val _columnIndexOfCursorServiceId: Int = 0
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<String>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: String
                    _item_1 = _stmt.getText(_columnIndexOfCursorServiceId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the base class upsert inside one transaction, so all the writes it makes commit or roll
     * back together; the next method wraps update the same way.
     */
    override suspend fun upsert(`item`: RestrictionDetails): Unit = performInTransactionSuspending(__db) {
        super@RestrictionDaoImpl.upsert(`item`)
    }

    override suspend fun update(`item`: RestrictionDetails): Unit = performInTransactionSuspending(__db) {
        super@RestrictionDaoImpl.update(`item`)
    }

    /**
     * For a list, the whole batch shares one transaction, so an exception on any item undoes the
     * writes made for earlier items; updateAll below works the same way.
     */
    override suspend fun upsertAll(`items`: List<RestrictionDetails>): Unit = performInTransactionSuspending(__db) {
        super@RestrictionDaoImpl.upsertAll(`items`)
    }

    override suspend fun updateAll(`items`: List<RestrictionDetails>): Unit = performInTransactionSuspending(__db) {
        super@RestrictionDaoImpl.updateAll(`items`)
    }

    /**
     * false means a writable connection and true means a transaction; the adapter inserts each
     * list element with the same INSERT OR REPLACE statement.
     */
    override suspend fun insertAllMacs(`items`: List<DbRestrictedMac>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDbRestrictedMac.insert(_connection, `items`)
    }

    override suspend fun insertAllServices(`items`: List<DbRestrictedService>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDbRestrictedService.insert(_connection, `items`)
    }

    /**
     * Inserts only the restriction row; linked MACs and services are written by the two methods
     * above.
     */
    override suspend fun insertRestriction(restriction: DbRestriction): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDbRestriction.insert(_connection, restriction)
    }

    /**
     * Runs three queries in one read-only transaction, so the restriction rows and the related
     * rows come from one consistent view.
     */
    override suspend fun getAllRestrictions(): List<RestrictionDetails> {
        val _sql: String = "SELECT * FROM restrictions"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // getColumnIndexOrThrow fails fast if a column was renamed or dropped, unlike the
                // relation fetchers, which tolerate a missing key column.
                val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfStartTimeMin: Int = getColumnIndexOrThrow(_stmt, "start_time_min")
                val _columnIndexOfEndTimeMin: Int = getColumnIndexOrThrow(_stmt, "end_time_min")
                val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfSunday: Int = getColumnIndexOrThrow(_stmt, "sunday")
                val _columnIndexOfMonday: Int = getColumnIndexOrThrow(_stmt, "monday")
                val _columnIndexOfTuesday: Int = getColumnIndexOrThrow(_stmt, "tuesday")
                val _columnIndexOfWednesday: Int = getColumnIndexOrThrow(_stmt, "wednesday")
                val _columnIndexOfThursday: Int = getColumnIndexOrThrow(_stmt, "thursday")
                val _columnIndexOfFriday: Int = getColumnIndexOrThrow(_stmt, "friday")
                val _columnIndexOfSaturday: Int = getColumnIndexOrThrow(_stmt, "saturday")
                val _columnIndexOfGoogleSafeSearch: Int = getColumnIndexOrThrow(_stmt, "google_safe_search")
                val _columnIndexOfYoutubeRestricted: Int = getColumnIndexOrThrow(_stmt, "youtube_restricted")
                val _columnIndexOfExplicitContentFilter: Int = getColumnIndexOrThrow(_stmt, "explicit_content_filter")
                // Both maps are keyed by cloud_id; each value list is later handed as-is to a
                // RestrictionDetails object.
                val _collectionServices: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
                val _collectionMacs: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
                // First pass collects the keys of the related rows
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfCloudId)
                    // containsKey guards against replacing a list already created for the same id.
                    if (!_collectionServices.containsKey(_tmpKey)) {
                        _collectionServices.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfCloudId)
                    if (!_collectionMacs.containsKey(_tmpKey_1)) {
                        _collectionMacs.put(_tmpKey_1, mutableListOf())
                    }
                }
                // reset rewinds the statement so the second pass reads the same rows again; the
                // relation fetches must run before that pass so the lists are full when they are
                // attached.
                _stmt.reset()
                __fetchRelationshiprestrictedServicesAskotlinString(_connection, _collectionServices)
                __fetchRelationshiprestrictedMacsAskotlinString(_connection, _collectionMacs)
                val _result: MutableList<RestrictionDetails> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpCloudId: String = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                    // Times are read as Long and narrowed to Int, mirroring the bindLong of an Int
                    // on write.
                    val _tmpStartTimeMin: Int = _stmt.getLong(_columnIndexOfStartTimeMin).toInt()
                    val _tmpEndTimeMin: Int = _stmt.getLong(_columnIndexOfEndTimeMin).toInt()
                    // Any nonzero integer counts as true, so a stored 1 and a stored 2 both read
                    // as enabled.
                    val _tmpEnabled: Boolean = _stmt.getLong(_columnIndexOfEnabled).toInt() != 0
                    val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
                    val _tmpSunday: Boolean = _stmt.getLong(_columnIndexOfSunday).toInt() != 0
                    val _tmpMonday: Boolean = _stmt.getLong(_columnIndexOfMonday).toInt() != 0
                    val _tmpTuesday: Boolean = _stmt.getLong(_columnIndexOfTuesday).toInt() != 0
                    val _tmpWednesday: Boolean = _stmt.getLong(_columnIndexOfWednesday).toInt() != 0
                    val _tmpThursday: Boolean = _stmt.getLong(_columnIndexOfThursday).toInt() != 0
                    val _tmpFriday: Boolean = _stmt.getLong(_columnIndexOfFriday).toInt() != 0
                    val _tmpSaturday: Boolean = _stmt.getLong(_columnIndexOfSaturday).toInt() != 0
                    val _tmpGoogleSafeSearch: Boolean = _stmt.getLong(_columnIndexOfGoogleSafeSearch).toInt() != 0
                    val _tmpYoutubeRestricted: Boolean = _stmt.getLong(_columnIndexOfYoutubeRestricted).toInt() != 0
                    val _tmpExplicitContentFilter: Boolean = _stmt.getLong(_columnIndexOfExplicitContentFilter).toInt() != 0
                    val _tmpRestriction: DbRestriction = DbRestriction(_tmpCloudId, _tmpName, _tmpStartTimeMin,
                        _tmpEndTimeMin, _tmpEnabled, _tmpType, _tmpSunday, _tmpMonday, _tmpTuesday, _tmpWednesday,
                        _tmpThursday, _tmpFriday, _tmpSaturday, _tmpGoogleSafeSearch, _tmpYoutubeRestricted,
                        _tmpExplicitContentFilter)
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfCloudId)
                    // getValue throws if the key is missing, but the first pass registered every
                    // cloud_id this pass can see, so each lookup finds a list, possibly an empty
                    // one.
                    val _tmpServicesCollection: MutableList<String> = _collectionServices.getValue(_tmpKey_2)
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpMacsCollection: MutableList<String> = _collectionMacs.getValue(_tmpKey_3)
                    // Fields are set after construction; services and macAddresses are the same
                    // list objects that the fetch helpers filled.
                    val _item: RestrictionDetails = RestrictionDetails()
                    _item.restriction = _tmpRestriction
                    _item.services = _tmpServicesCollection
                    _item.macAddresses = _tmpMacsCollection
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every MAC link row for the given restriction id; zero matches is not an error.
     */
    override suspend fun deleteMacsForRestriction(restrictionId: String) {
        val _sql: String = "DELETE FROM restricted_macs WHERE restriction_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, restrictionId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every service link row for the given restriction id; zero matches is not an error.
     */
    override suspend fun deleteServicesForRestriction(restrictionId: String) {
        val _sql: String = "DELETE FROM restricted_services WHERE restriction_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, restrictionId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * handle runs the adapter's DELETE bound to the entity's cloud_id; removing no row is not an
     * error.
     */
    override suspend fun delete(restriction: DbRestriction): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfDbRestriction.handle(_connection, restriction)
    }

    /**
     * The statement names only the restrictions table; link rows are addressed by
     * deleteMacsForRestriction and deleteServicesForRestriction.
     */
    override suspend fun deleteById(cloudId: String) {
        val _sql: String = "DELETE FROM restrictions WHERE cloud_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, cloudId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties the restrictions table with a single statement that has no WHERE clause.
     */
    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM restrictions"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same three-query scheme as getAllRestrictions, narrowed by cloud_id, and returns
     * null when no row matches.
     */
    override suspend fun getById(cloudId: String): RestrictionDetails? {
        val _sql: String = "SELECT * FROM restrictions WHERE cloud_id = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite keeps bindings across a reset, so the bound id still applies in the
                // second pass, which filters by the same cloud_id.
                _stmt.bindText(1, cloudId)
                val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfStartTimeMin: Int = getColumnIndexOrThrow(_stmt, "start_time_min")
                val _columnIndexOfEndTimeMin: Int = getColumnIndexOrThrow(_stmt, "end_time_min")
                val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfSunday: Int = getColumnIndexOrThrow(_stmt, "sunday")
                val _columnIndexOfMonday: Int = getColumnIndexOrThrow(_stmt, "monday")
                val _columnIndexOfTuesday: Int = getColumnIndexOrThrow(_stmt, "tuesday")
                val _columnIndexOfWednesday: Int = getColumnIndexOrThrow(_stmt, "wednesday")
                val _columnIndexOfThursday: Int = getColumnIndexOrThrow(_stmt, "thursday")
                val _columnIndexOfFriday: Int = getColumnIndexOrThrow(_stmt, "friday")
                val _columnIndexOfSaturday: Int = getColumnIndexOrThrow(_stmt, "saturday")
                val _columnIndexOfGoogleSafeSearch: Int = getColumnIndexOrThrow(_stmt, "google_safe_search")
                val _columnIndexOfYoutubeRestricted: Int = getColumnIndexOrThrow(_stmt, "youtube_restricted")
                val _columnIndexOfExplicitContentFilter: Int = getColumnIndexOrThrow(_stmt, "explicit_content_filter")
                val _collectionServices: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
                val _collectionMacs: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
                // First pass collects the keys of the related rows
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfCloudId)
                    if (!_collectionServices.containsKey(_tmpKey)) {
                        _collectionServices.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfCloudId)
                    if (!_collectionMacs.containsKey(_tmpKey_1)) {
                        _collectionMacs.put(_tmpKey_1, mutableListOf())
                    }
                }
                _stmt.reset()
                __fetchRelationshiprestrictedServicesAskotlinString(_connection, _collectionServices)
                __fetchRelationshiprestrictedMacsAskotlinString(_connection, _collectionMacs)
                val _result: RestrictionDetails?
                if (_stmt.step()) {
                    val _tmpCloudId: String = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                    val _tmpStartTimeMin: Int = _stmt.getLong(_columnIndexOfStartTimeMin).toInt()
                    val _tmpEndTimeMin: Int = _stmt.getLong(_columnIndexOfEndTimeMin).toInt()
                    val _tmpEnabled: Boolean = _stmt.getLong(_columnIndexOfEnabled).toInt() != 0
                    val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
                    val _tmpSunday: Boolean = _stmt.getLong(_columnIndexOfSunday).toInt() != 0
                    val _tmpMonday: Boolean = _stmt.getLong(_columnIndexOfMonday).toInt() != 0
                    val _tmpTuesday: Boolean = _stmt.getLong(_columnIndexOfTuesday).toInt() != 0
                    val _tmpWednesday: Boolean = _stmt.getLong(_columnIndexOfWednesday).toInt() != 0
                    val _tmpThursday: Boolean = _stmt.getLong(_columnIndexOfThursday).toInt() != 0
                    val _tmpFriday: Boolean = _stmt.getLong(_columnIndexOfFriday).toInt() != 0
                    val _tmpSaturday: Boolean = _stmt.getLong(_columnIndexOfSaturday).toInt() != 0
                    val _tmpGoogleSafeSearch: Boolean = _stmt.getLong(_columnIndexOfGoogleSafeSearch).toInt() != 0
                    val _tmpYoutubeRestricted: Boolean = _stmt.getLong(_columnIndexOfYoutubeRestricted).toInt() != 0
                    val _tmpExplicitContentFilter: Boolean = _stmt.getLong(_columnIndexOfExplicitContentFilter).toInt() != 0
                    val _tmpRestriction: DbRestriction = DbRestriction(_tmpCloudId, _tmpName, _tmpStartTimeMin,
                        _tmpEndTimeMin, _tmpEnabled, _tmpType, _tmpSunday, _tmpMonday, _tmpTuesday, _tmpWednesday,
                        _tmpThursday, _tmpFriday, _tmpSaturday, _tmpGoogleSafeSearch, _tmpYoutubeRestricted,
                        _tmpExplicitContentFilter)
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpServicesCollection: MutableList<String> = _collectionServices.getValue(_tmpKey_2)
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfCloudId)
                    val _tmpMacsCollection: MutableList<String> = _collectionMacs.getValue(_tmpKey_3)
                    val _details: RestrictionDetails = RestrictionDetails()
                    _details.restriction = _tmpRestriction
                    _details.services = _tmpServicesCollection
                    _details.macAddresses = _tmpMacsCollection
                    _result = _details
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no type converter classes are declared for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
