/*
 * Maps Room-style SQLite access for a services table and a service_domains table onto the
 * overridden members of DeviceRepository. Writes go through hand-prepared statements or the nested
 * adapter classes, and each runs in a performSuspending block on a connection the database
 * supplies. Reads build ServiceDetails objects, each pairing one services row with the list of
 * domain strings that service_domains holds for its cloud_id. Every read helper steps its
 * statement twice: a first pass collects the cloud_id keys, loadDomains fills their domain lists
 * in one batched query, and the reset statement is then stepped again to build the results. Two
 * overrides instead wrap superclass logic in a database transaction.
 */
package app.sync

import kotlin.reflect.KClass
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
import app.cloud.model.DbBaseService
import app.cloud.model.DbServiceDomain
import app.cloud.model.ServiceDetails

/**
 * Keeps only the database and the four adapters as fields, so no per-call data is stored on the
 * instance between calls.
 */
class ServiceDao(
    private val database: RoomDatabase
) : DeviceRepository() {
    /**
     * Writes all five services columns with INSERT OR REPLACE, so a row that conflicts on a unique
     * key is replaced instead of raising an error.
     */
    private val serviceInsertAdapter: EntityInsertAdapter<DbBaseService> = ServiceInsertAdapter()
    /**
     * Inserts (service_id, domain) pairs and is used by replaceDevices for a whole list in one
     * call.
     */
    private val domainInsertAdapter: EntityInsertAdapter<DbServiceDomain> = DomainInsertAdapter()
    /**
     * Deletes by cloud_id alone, so the other fields of the DbBaseService passed in do not affect
     * which row is removed.
     */
    private val serviceDeleteAdapter: EntityDeleteOrUpdateAdapter<DbBaseService> =
        ServiceDeleteAdapter()
    /**
     * Rewrites a services row that is located by its own cloud_id.
     */
    private val serviceUpdateAdapter: EntityDeleteOrUpdateAdapter<DbBaseService> =
        ServiceUpdateAdapter()

    /**
     * Runs an unconditional DELETE on services and returns nothing. The flags false, true ask
     * performSuspending for a writable connection inside a transaction.
     */
    override suspend fun fetchAllDevices() {
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM services"
            deleteAllTx(_sql, _connection)
        }
    }

    /**
     * Removes every service_domains row whose service_id equals account. Zero matches is not an
     * error, because the statement then changes nothing.
     */
    protected override suspend fun loadDevicesFor(account: String) {
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM service_domains WHERE service_id = ?"
            deleteDomainsTx(_sql, account, _connection)
        }
    }

    /**
     * Inserts each DbServiceDomain in the list through the domain adapter within one
     * performSuspending block, so an empty list inserts nothing.
     */
    protected override suspend fun replaceDevices(entry: List<DbServiceDomain>) {
        performSuspending(database, false, true) { _connection ->
            insertDomainsTx(entry, _connection)
        }
    }

    /**
     * Deletes the services row matching service.cloudId through the delete adapter.
     */
    protected override suspend fun updateAccount(service: DbBaseService) {
        performSuspending(database, false, true) { _connection ->
            deleteServiceTx(service, _connection)
        }
    }

    /**
     * Deletes the services row whose cloud_id equals account, binding the single argument at index
     * 1 because SQLite parameter indices start at 1.
     */
    override suspend fun fetchDevice(account: String) {
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM services WHERE cloud_id = ?"
            deleteServiceByIdTx(_sql, account, _connection)
        }
    }

    /**
     * Inserts one services row from service, or replaces the row it conflicts with.
     */
    protected override suspend fun storeAccount(service: DbBaseService) {
        performSuspending(database, false, true) { _connection ->
            insertServiceTx(service, _connection)
        }
    }

    /**
     * Reads every services row with its domains. The flags true, true request a read-only
     * connection in a transaction, so both passes over the statement and the domain query run
     * against one view of the data.
     */
    override suspend fun clearDevices(): List<ServiceDetails> {
        val _sql: String = "SELECT * FROM services"
        return performSuspending(database, true, true) { _connection ->
            getAllServicesTx(_sql, _connection)
        }
    }

    /**
     * Returns the services whose cloud_id is in kind, in the order SQLite yields them rather than
     * the order of kind. Ids with no row are absent from the result, and a duplicated id adds a
     * placeholder but still matches its row once.
     */
    override suspend fun saveDevices(kind: List<String>): List<ServiceDetails> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM services WHERE cloud_id IN(")
        val _inputSize: Int = kind.size
        // Writes one "?" per id, separated by commas. For kind = ["a","b","c"] the SQL becomes
        // SELECT * FROM services WHERE cloud_id IN(?,?,?), and getServicesByIdsTx binds the ids in
        // list order to indices 1 to 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, true, true) { _connection ->
            getServicesByIdsTx(_sql, kind, _connection)
        }
    }

    /**
     * Returns the services row for account together with its domains, or null when no row matches.
     */
    override suspend fun removeDevice(account: String): ServiceDetails? {
        val _sql: String = "SELECT * FROM services WHERE cloud_id = ?"
        return performSuspending(database, true, true) { _connection ->
            getServiceByIdTx(_sql, account, _connection)
        }
    }

    /**
     * Runs the superclass syncAccount inside one database transaction, so the database work done
     * on that path commits or rolls back as a single unit.
     */
    override suspend fun syncAccount(service: ServiceDetails) {
        performInTransactionSuspending(database) {
            super.syncAccount(service)
        }
    }

    /**
     * Applies the same transactional wrapping to the list form of the superclass call.
     */
    override suspend fun syncDevices(entry: List<ServiceDetails>) {
        performInTransactionSuspending(database) {
            super.syncDevices(entry)
        }
    }

    /**
     * Passes a sub-map back into loadDomains. recursiveFetchArrayMap uses this as its callback for
     * oversized key sets, so each chunk takes the normal single-query path.
     */
    private fun loadDomainsTx(
        connection: SQLiteConnection,
        service: ArrayMap<String, MutableList<String>>,
    ) {
        loadDomains(connection, service)
    }

    /**
     * A DELETE returns no rows, so one step runs it to completion. The finally block closes the
     * statement even if step throws.
     */
    private fun deleteAllTx(sql: String, connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds account to the only placeholder before stepping, and closes the statement in finally
     * whether the step succeeds or fails.
     */
    private fun deleteDomainsTx(
        sql: String,
        account: String,
        connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, account)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The adapter binds service.cloudId and executes its DELETE on this connection.
     */
    private fun deleteServiceTx(service: DbBaseService, connection: SQLiteConnection) {
        serviceDeleteAdapter.handle(connection, service)
    }

    /**
     * Has the same shape as deleteDomainsTx, but the SQL it is given targets the services table.
     */
    private fun deleteServiceByIdTx(
        sql: String,
        account: String,
        connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, account)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds one ServiceDetails for each row of the query passed in. The column lookups throw if
     * any of the five expected columns is missing from the result.
     */
    private fun getAllServicesTx(sql: String, connection: SQLiteConnection): List<ServiceDetails> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _cursorIndexOfServiceId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            // First pass: collect the service ids whose domains have to be loaded
            val _collectionDomains: ArrayMap<String, MutableList<String>> =
                ArrayMap<String, MutableList<String>>()
            // Each distinct cloud_id gets exactly one empty list, so a repeated id maps to a
            // single list.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfServiceId)
                if (!_collectionDomains.containsKey(_key)) {
                    _collectionDomains.put(_key, ArrayList<String>())
                }
            }
            // Rewinds the statement so the second loop sees the same rows from the start.
            _stmt.reset()
            // Must run before the second loop, because that loop attaches the lists this call
            // fills to the results and only reads from the map.
            loadDomains(connection, _collectionDomains)
            val _result: MutableList<ServiceDetails> = ArrayList<ServiceDetails>()
            while (_stmt.step()) {
                val _tmpServiceId: String
                _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId)
                val _tmpName: String
                _tmpName = _stmt.getText(_cursorIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    // description, icon and user_id are nullable columns, so SQL NULL is checked
                    // with isNull and mapped to Kotlin null instead of being read as text.
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                }
                val _tmpIcon: String?
                if (_stmt.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _stmt.getText(_cursorIndexOfIcon)
                }
                val _tmpUserId: String?
                if (_stmt.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                }
                val _tmpCommon: DbBaseService =
                    DbBaseService(
                        _tmpServiceId, _tmpName, _tmpDescription, _tmpIcon,
                        _tmpUserId,
                    )
                val _tmpEntries_1: List<String>
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_cursorIndexOfServiceId)
                // getValue throws for a missing key, but the first pass added every cloud_id of
                // this result set, so the lookup succeeds for each row. Two rows with the same
                // cloud_id would share one list object.
                `_tmpEntries_1` = _collectionDomains.getValue(_tmpKey_1)
                val _item: ServiceDetails =
                    ServiceDetails().apply {
                        this.service = _tmpCommon
                        entries = `_tmpEntries_1`
                    }
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same two-pass mapping as getAllServicesTx, after binding kind's ids to indices 1
     * through kind.size.
     */
    private fun getServicesByIdsTx(
        sql: String,
        kind: List<String>,
        connection: SQLiteConnection,
    ): List<ServiceDetails> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            for (_item: String in kind) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _cursorIndexOfServiceId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            // First pass: collect the service ids whose domains have to be loaded
            val _collectionDomains: ArrayMap<String, MutableList<String>> =
                ArrayMap<String, MutableList<String>>()
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfServiceId)
                if (!_collectionDomains.containsKey(_key)) {
                    _collectionDomains.put(_key, ArrayList<String>())
                }
            }
            // reset rewinds to the first row but keeps the bound ids, so the second pass sees the
            // same filtered rows.
            _stmt.reset()
            loadDomains(connection, _collectionDomains)
            val _result: MutableList<ServiceDetails> = ArrayList<ServiceDetails>()
            while (_stmt.step()) {
                val _tmpServiceId: String
                _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId)
                val _tmpName: String
                _tmpName = _stmt.getText(_cursorIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                }
                val _tmpIcon: String?
                if (_stmt.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _stmt.getText(_cursorIndexOfIcon)
                }
                val _tmpUserId: String?
                if (_stmt.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                }
                val _tmpCommon: DbBaseService =
                    DbBaseService(
                        _tmpServiceId, _tmpName, _tmpDescription, _tmpIcon,
                        _tmpUserId,
                    )
                val _tmpEntries_1: List<String>
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_cursorIndexOfServiceId)
                `_tmpEntries_1` = _collectionDomains.getValue(_tmpKey_1)
                val _item_1: ServiceDetails =
                    ServiceDetails().apply {
                        this.service = _tmpCommon
                        entries = `_tmpEntries_1`
                    }
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The first pass still walks every matching row, but the second pass steps only once and maps
     * only the first row.
     */
    private fun getServiceByIdTx(
        sql: String,
        account: String,
        connection: SQLiteConnection,
    ): ServiceDetails? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, account)
            val _cursorIndexOfServiceId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            // First pass: collect the service ids whose domains have to be loaded
            val _collectionDomains: ArrayMap<String, MutableList<String>> =
                ArrayMap<String, MutableList<String>>()
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfServiceId)
                if (!_collectionDomains.containsKey(_key)) {
                    _collectionDomains.put(_key, ArrayList<String>())
                }
            }
            _stmt.reset()
            loadDomains(connection, _collectionDomains)
            val _result: ServiceDetails?
            if (_stmt.step()) {
                val _tmpServiceId: String
                _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId)
                val _tmpName: String
                _tmpName = _stmt.getText(_cursorIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                }
                val _tmpIcon: String?
                if (_stmt.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _stmt.getText(_cursorIndexOfIcon)
                }
                val _tmpUserId: String?
                if (_stmt.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                }
                val _tmpCommon: DbBaseService =
                    DbBaseService(
                        _tmpServiceId, _tmpName, _tmpDescription, _tmpIcon,
                        _tmpUserId,
                    )
                val _tmpEntries_1: List<String>
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_cursorIndexOfServiceId)
                `_tmpEntries_1` = _collectionDomains.getValue(_tmpKey_1)
                _result =
                    ServiceDetails().apply {
                        this.service = _tmpCommon
                        entries = `_tmpEntries_1`
                    }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Hands the whole list to the adapter, which runs its INSERT OR REPLACE once per element.
     */
    private fun insertDomainsTx(
        entry: List<DbServiceDomain>,
        connection: SQLiteConnection,
    ) {
        domainInsertAdapter.insert(connection, entry)
    }

    /**
     * Inserts a single entity through the services insert adapter.
     */
    private fun insertServiceTx(service: DbBaseService, connection: SQLiteConnection) {
        serviceInsertAdapter.insert(connection, service)
    }

    // Fills each service id's list with its domains from service_domains
    private fun loadDomains(
        connection: SQLiteConnection,
        service: ArrayMap<String, MutableList<String>>,
    ) {
        val _collectionServiceId: Set<String> = service.keys
        // An empty key map needs no query, and returning here also avoids building an IN clause
        // with no placeholders.
        if (_collectionServiceId.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks
        if (service.size > 999) {
            // With more than 999 keys, the map is split and each piece comes back through
            // loadDomainsTx. The figure 999 matches SQLite's default limit on bound parameters per
            // statement.
            recursiveFetchArrayMap(service, true) { `_tmpMap_1` ->
                loadDomainsTx(connection, `_tmpMap_1`)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // domain is selected first, so getText(0) below reads the domain, while service_id is
        // located by name.
        _stringBuilder.append("SELECT `domain`,`service_id` FROM `service_domains` WHERE `service_id` IN (")
        val _inputSize: Int = _collectionServiceId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        // Binds the keys in the key set's iteration order to indices 1..n, matching the
        // placeholders one for one.
        var _argIndex: Int = 1
        for (_item: String in _collectionServiceId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_id")
            // If the service_id column cannot be found, the lists are left as they are, and the
            // finally block still closes the statement.
            if (_itemKeyIndex == (-1)) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Rows are matched to lists by exact key, and rows for keys not in the map are
                // ignored. Example: keys {"a","b"} with rows (x.com, a) and (y.com, a) give a =
                // [x.com, y.com], while b stays empty.
                val _tmpRelation: MutableList<String>? = service.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: String
                    _item_1 = _stmt.getText(0)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binding follows the column order in createQuery: cloud_id, name, description, icon and
     * user_id go to indices 1 to 5.
     */
    private class ServiceInsertAdapter() : EntityInsertAdapter<DbBaseService>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `services` (`cloud_id`,`name`,`description`,`icon`,`user_id`) VALUES (?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseService) {
            bindService(statement, entity)
        }

        protected fun bindService(statement: SQLiteStatement, service: DbBaseService) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, service.cloudId)
            _argIndex = 2
            statement.bindText(_argIndex, service.name)
            _argIndex = 3
            val _tmpDescription: String? = service.description
            // A null optional field is bound as SQL NULL, and the same rule applies to icon and
            // userId below.
            if (_tmpDescription == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpDescription)
            }
            _argIndex = 4
            val _tmpIcon: String? = service.icon
            if (_tmpIcon == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpIcon)
            }
            _argIndex = 5
            val _tmpUserId: String? = service.userId
            if (_tmpUserId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpUserId)
            }
        }
    }

    /**
     * Binds entry.cloudId as service_id at index 1 and domain at index 2. INSERT OR REPLACE makes
     * a re-insert of a conflicting pair overwrite it rather than fail.
     */
    private class DomainInsertAdapter() : EntityInsertAdapter<DbServiceDomain>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `service_domains` (`service_id`,`domain`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbServiceDomain) {
            bindDomain(statement, entity)
        }

        protected fun bindDomain(statement: SQLiteStatement, entry: DbServiceDomain) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entry.cloudId)
            _argIndex = 2
            statement.bindText(_argIndex, entry.domain)
        }
    }

    /**
     * Binds only cloud_id, the single parameter of its WHERE clause.
     */
    private class ServiceDeleteAdapter() : EntityDeleteOrUpdateAdapter<DbBaseService>() {
        protected override fun createQuery(): String =
            "DELETE FROM `services` WHERE `cloud_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseService) {
            bindEntity(statement, entity)
        }

        protected fun bindEntity(statement: SQLiteStatement, service: DbBaseService) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, service.cloudId)
        }
    }

    /**
     * Sets all five columns and locates the row by cloud_id. OR REPLACE resolves a unique-key
     * conflict during the update by removing the conflicting row.
     */
    private class ServiceUpdateAdapter() : EntityDeleteOrUpdateAdapter<DbBaseService>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `services` SET `cloud_id` = ?,`name` = ?,`description` = ?,`icon` = ?,`user_id` = ? WHERE `cloud_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseService) {
            bindEntity(statement, entity)
        }

        protected fun bindEntity(statement: SQLiteStatement, service: DbBaseService) {
            var _argIndex: Int = 1
            statement.bindText(_argIndex, service.cloudId)
            _argIndex = 2
            statement.bindText(_argIndex, service.name)
            _argIndex = 3
            val _tmpDescription: String? = service.description
            if (_tmpDescription == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpDescription)
            }
            _argIndex = 4
            val _tmpIcon: String? = service.icon
            if (_tmpIcon == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpIcon)
            }
            _argIndex = 5
            val _tmpUserId: String? = service.userId
            if (_tmpUserId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpUserId)
            }
            // The sixth parameter repeats cloud_id for the WHERE clause, so the row is found by
            // the same id it is set to.
            _argIndex = 6
            statement.bindText(_argIndex, service.cloudId)
        }
    }

    /**
     * Reports that this class declares no type converters.
     */
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
    }
}
