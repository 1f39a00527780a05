/*
 * Stores one router-site configuration row and its three kinds of child rows (DNS server strings,
 * static DHCP assignments and port-forwarding items) in SQLite through Room, and reads them back
 * as one UsersiteWanSettings. Writes go through per-table delete methods and insert adapters, each
 * run by performSuspending on its own connection block. The read path loads the parent row once to
 * collect its id, bulk-loads every child table whose `id` column matches that id into per-key
 * lists, then rewinds and builds the result from the same row. execute wraps the superclass's
 * sequence of these calls in one transaction opened on the shared RoomDatabase.
 */
package app.sync

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.config.DbBaseTomahawkUsersite
import app.config.DbDhcpConfig
import app.config.DbDnsConfig
import app.config.DbTomahawkDhcpStaticAssignment
import app.config.DbTomahawkDnsConfigServer
import app.config.DbTomahawkPortForwardingItem
import app.config.UsersiteWanSettings

/**
 * Room DAO whose overrides supply the table-level steps that AppointmentSyncTransaction declares;
 * every database call goes through the single RoomDatabase passed in.
 */
class UsersiteDao(
    private val __db: RoomDatabase,
) : AppointmentSyncTransaction() {
    /**
     * Adapters are created once per DAO and reused; each holds only its SQL and binding logic,
     * while the connection is supplied per call.
     */
    private val __usersiteInsertAdapter = UsersiteInsertAdapter()
    private val __dnsServerInsertAdapter = DnsServerInsertAdapter()
    private val __dhcpStaticInsertAdapter = DhcpStaticInsertAdapter()
    private val __portForwardingInsertAdapter = PortForwardingInsertAdapter()
    /**
     * The delete and update adapters work on the parent table by primary key and are kept
     * alongside the insert adapters.
     */
    private val __usersiteDeleteAdapter = UsersiteDeleteAdapter()
    private val __usersiteUpdateAdapter = UsersiteUpdateAdapter()
    /**
     * Empties the parent table in one statement; the flags passed to performSuspending mark the
     * work as a write (not read-only) that runs inside a transaction.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM tomahawk_usersite"
        _connection.runDeleteUsersite(_sql)
    }

    /**
     * Despite its name, clears every static DHCP assignment row, not just old ones, since the
     * DELETE has no WHERE clause.
     */
    protected override suspend fun deleteStale(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM tomahawk_dhcp_static_assignments"
        _connection.runDeleteDhcpStatic(_sql)
    }

    /**
     * Clears every row of the DNS server table, whatever parent id it belongs to.
     */
    protected override suspend fun clearExisting(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM tomahawk_dns_servers"
        _connection.runDeleteDnsServers(_sql)
    }

    /**
     * Clears every row of the port-forwarding table; together with the three deletes above this
     * empties all four tables this DAO writes.
     */
    protected override suspend fun clearOther(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM tomahawk_port_forwarding_items"
        _connection.runDeletePortForwardingItems(_sql)
    }

    /**
     * Read-only query limited to one row, so at most one configuration is returned and null means
     * the parent table is empty; child rows come from the three loaders called inside
     * loadUsersiteWithDetails.
     */
    public override suspend fun loadAll(): UsersiteWanSettings? = performSuspending(__db, true, true) { _connection ->
        val _sql: String = "SELECT * FROM tomahawk_usersite LIMIT 1"
        _connection.loadUsersiteWithDetails(_sql, this@UsersiteDao)
    }

    /**
     * Runs the superclass's execute inside a transaction opened on __db, so the deletes and
     * inserts it calls happen under that transaction rather than as separate commits.
     */
    public override suspend fun execute(result: UsersiteWanSettings): Unit = performInTransactionSuspending(__db) {
        super@UsersiteDao.execute(result)
    }

    /**
     * Inserts the whole list with one prepared statement, binding and stepping it once per
     * element; an empty list writes nothing.
     */
    protected override suspend fun insertAll(list: List<DbTomahawkDhcpStaticAssignment>): Unit = performSuspending(__db, false, true) { _connection ->
        __dhcpStaticInsertAdapter.insert(_connection, list)
    }

    /**
     * Inserts DNS server rows; the adapter uses INSERT OR ABORT, so a constraint conflict throws
     * instead of replacing the existing row.
     */
    protected override suspend fun insertIds(list: List<DbTomahawkDnsConfigServer>): Unit = performSuspending(__db, false, true) { _connection ->
        __dnsServerInsertAdapter.insert(_connection, list)
    }

    /**
     * Inserts port-forwarding rows with the same abort-on-conflict behaviour as the other child
     * tables.
     */
    protected override suspend fun insertFromCache(list: List<DbTomahawkPortForwardingItem>): Unit = performSuspending(__db, false, true) { _connection ->
        __portForwardingInsertAdapter.insert(_connection, list)
    }

    /**
     * Writes a single parent row; the adapter uses INSERT OR REPLACE, so a row with the same key
     * is overwritten rather than causing an error.
     */
    protected override suspend fun insertPending(usersite: DbBaseTomahawkUsersite): Unit = performSuspending(__db, false, true) { _connection ->
        __usersiteInsertAdapter.insert(_connection, usersite)
    }

    /**
     * Fills the lists already placed in _map: each key is a parent id, and every assignment row
     * whose `id` equals that key is appended to the list stored under it; keys with no matching
     * rows keep an empty list.
     */
    private fun SQLiteConnection.loadDhcpStaticAssignments(_map: LongSparseArray<ArrayList<DbTomahawkDhcpStaticAssignment>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound parameter limit
        if (_map.size() > 999) {
            // For more than 999 keys the helper calls this same method again on smaller sub-maps,
            // so the code below only ever sees 1 to 999 keys.
            recursiveFetchLongSparseArray(_map, true) {
                loadDhcpStaticAssignments(it)
            }
            return
        }
        // Builds one IN query sized to the key count; for example three keys give "... WHERE `id`
        // IN (?,?,?)".
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`mac_address`,`ip_address`,`comment` FROM `tomahawk_dhcp_static_assignments` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = prepare(_sql)
        // SQLite bind indices start at 1, so key i of the map is bound at position i + 1 in the
        // placeholder list.
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is looked up by name; if the result has no `id` column the method
            // returns with the lists left empty, and the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These positions follow the column order of the SELECT above and must be changed
            // together with it.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfMacAddress: Int = 1
            val _columnIndexOfIpAddress: Int = 2
            val _columnIndexOfComment: Int = 3
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // A row whose key has no list in the map is skipped; with the IN filter every
                // returned key is normally present.
                val _item_1: ArrayList<DbTomahawkDhcpStaticAssignment>? = _map[_tmpKey]
                if (_item_1 != null) {
                    val _tmpId: Int
                    // The stored integer is read as a Long and narrowed, so a value above Int
                    // range keeps only its low 32 bits (4294967297 becomes 1).
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpMacAddress: String
                    _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
                    val _tmpIpAddress: String
                    _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
                    // The comment column may be NULL and is checked first; the MAC and IP columns
                    // above are read as non-null text.
                    val _tmpComment: String?
                    if (_stmt.isNull(_columnIndexOfComment)) {
                        _tmpComment = null
                    } else {
                        _tmpComment = _stmt.getText(_columnIndexOfComment)
                    }
                    _item_1.add(DbTomahawkDhcpStaticAssignment(_tmpId, _tmpMacAddress, _tmpIpAddress, _tmpComment))
                }
            }
        } finally {
            // Closing in finally releases the prepared statement on every exit path, including the
            // early return and any read exception.
            _stmt.close()
        }
    }

    /**
     * Same batching and grouping as the DHCP loader, but collects only the `server` text of each
     * row into the list for its parent id.
     */
    private fun SQLiteConnection.loadDnsServers(_map: LongSparseArray<ArrayList<String>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound parameter limit
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                loadDnsServers(it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Here `server` is selected first, so its index is 0 and the key column `id` is found by
        // name at index 1.
        _stringBuilder.append("SELECT `server`,`id` FROM `tomahawk_dns_servers` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = prepare(_sql)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // Missing key column leaves every list empty rather than failing.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfServer: Int = 0
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _item_1: ArrayList<String>? = _map[_tmpKey]
                if (_item_1 != null) {
                    val _tmpServer: String
                    // Server text is read without a null check, so the column is expected to hold
                    // a value.
                    _tmpServer = _stmt.getText(_columnIndexOfServer)
                    _item_1.add(_tmpServer)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Groups port-forwarding rows by the parent id in their `id` column, with the same batching
     * and early-return rules as the other loaders.
     */
    private fun SQLiteConnection.loadPortForwardingItems(_map: LongSparseArray<ArrayList<DbTomahawkPortForwardingItem>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound parameter limit
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                loadPortForwardingItems(it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Six columns are selected in the order the fixed indices below assume, and the key column
        // `id` is at position 0.
        _stringBuilder.append("SELECT `id`,`comment`,`port`,`local_ip_address`,`local_port`,`protocol` FROM `tomahawk_port_forwarding_items` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = prepare(_sql)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfComment: Int = 1
            val _columnIndexOfPort: Int = 2
            val _columnIndexOfLocalIpAddress: Int = 3
            val _columnIndexOfLocalPort: Int = 4
            val _columnIndexOfProtocol: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _item_1: ArrayList<DbTomahawkPortForwardingItem>? = _map[_tmpKey]
                if (_item_1 != null) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpComment: String
                    // Comment is read as non-null text here, unlike the nullable comment of DHCP
                    // assignments.
                    _tmpComment = _stmt.getText(_columnIndexOfComment)
                    val _tmpPort: Int
                    _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
                    val _tmpLocalIpAddress: String
                    _tmpLocalIpAddress = _stmt.getText(_columnIndexOfLocalIpAddress)
                    val _tmpLocalPort: Int
                    _tmpLocalPort = _stmt.getLong(_columnIndexOfLocalPort).toInt()
                    val _tmpProtocol: String
                    _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
                    // Values are passed to the constructor in the same order as the SELECT
                    // columns: id, comment, port, local IP, local port, protocol.
                    _item_1.add(DbTomahawkPortForwardingItem(_tmpId, _tmpComment, _tmpPort, _tmpLocalIpAddress, _tmpLocalPort, _tmpProtocol))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs a statement that returns no rows: one step executes the DELETE, and the statement is
     * closed whether or not it throws.
     */
    private fun SQLiteConnection.runDeleteUsersite(_sql: String) {
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same single-step execute-and-close pattern, used for the static DHCP table.
     */
    private fun SQLiteConnection.runDeleteDhcpStatic(_sql: String) {
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same single-step pattern, used for the DNS server table.
     */
    private fun SQLiteConnection.runDeleteDnsServers(_sql: String) {
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same single-step pattern, used for the port-forwarding table.
     */
    private fun SQLiteConnection.runDeletePortForwardingItems(_sql: String) {
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the parent row in two passes over one statement: the first gathers ids into the three
     * maps, the loaders fill those maps, and the second reads the row's fields and attaches the
     * filled lists.
     */
    private fun SQLiteConnection.loadUsersiteWithDetails(_sql: String, _dao: UsersiteDao): UsersiteWanSettings? {
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            // Unlike the child loaders, a missing column here throws, because every parent field
            // is needed to build the entity.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAdminUsername: Int = getColumnIndexOrThrow(_stmt, "adminUsername")
            val _columnIndexOfAdminPassword: Int = getColumnIndexOrThrow(_stmt, "adminPassword")
            val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfStandalone5ghzEnabled: Int = getColumnIndexOrThrow(_stmt, "standalone_5ghz_enabled")
            val _columnIndexOfGuestEnabled: Int = getColumnIndexOrThrow(_stmt, "guest_enabled")
            val _columnIndexOfGuestPassword: Int = getColumnIndexOrThrow(_stmt, "guest_password")
            val _columnIndexOfSsidSuffixGuest: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_guest")
            val _columnIndexOfSsidSuffix5: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_5")
            val _columnIndexOfChannel24: Int = getColumnIndexOrThrow(_stmt, "channel_24")
            val _columnIndexOfChannel5: Int = getColumnIndexOrThrow(_stmt, "channel_5")
            val _columnIndexOfSoftwareVersion: Int = getColumnIndexOrThrow(_stmt, "software_version")
            val _columnIndexOfWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_enabled")
            val _columnIndexOfPortForwardingEnabled: Int = getColumnIndexOrThrow(_stmt, "port_forwarding_enabled")
            val _columnIndexOfIsStatic: Int = getColumnIndexOrThrow(_stmt, "dns_config_static")
            val _columnIndexOfHostname: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_hostname")
            val _columnIndexOfRouterIp: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_router_ip")
            val _columnIndexOfNetmask: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_netmask")
            val _columnIndexOfIpPoolStart: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_start")
            val _columnIndexOfIpPoolEnd: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_end")
            val _columnIndexOfLeaseTime: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_lease_time")
            // Each map is keyed by parent id and holds the list that the matching loader appends
            // to; entries are created in the first pass so the loaders know which ids to query.
            val _collectionDnsServers: LongSparseArray<ArrayList<String>> = LongSparseArray<ArrayList<String>>()
            val _collectionDhcpAssignments: LongSparseArray<ArrayList<DbTomahawkDhcpStaticAssignment>> = LongSparseArray<ArrayList<DbTomahawkDhcpStaticAssignment>>()
            val _collectionPortForwardingItems: LongSparseArray<ArrayList<DbTomahawkPortForwardingItem>> = LongSparseArray<ArrayList<DbTomahawkPortForwardingItem>>()
            // First pass collects the keys for the related rows; the statement is rewound afterwards
            while (_stmt.step()) {
                val _key: Long
                // The id is read once per map, and containsKey guards against adding a second list
                // if the same id appeared twice.
                _key = _stmt.getLong(_columnIndexOfId)
                if (!_collectionDnsServers.containsKey(_key)) {
                    _collectionDnsServers.put(_key, ArrayList<String>())
                }
                val _key_1: Long
                _key_1 = _stmt.getLong(_columnIndexOfId)
                if (!_collectionDhcpAssignments.containsKey(_key_1)) {
                    _collectionDhcpAssignments.put(_key_1, ArrayList<DbTomahawkDhcpStaticAssignment>())
                }
                val _key_2: Long
                _key_2 = _stmt.getLong(_columnIndexOfId)
                if (!_collectionPortForwardingItems.containsKey(_key_2)) {
                    _collectionPortForwardingItems.put(_key_2, ArrayList<DbTomahawkPortForwardingItem>())
                }
            }
            // Rewinding lets the same statement be stepped again from the first row after the
            // child queries have run on this connection.
            _stmt.reset()
            // The loaders are extension functions declared in the DAO, so they are brought into
            // scope through the DAO instance with the connection as receiver.
            with(_dao) {
                loadDnsServers(_collectionDnsServers)
                loadDhcpStaticAssignments(_collectionDhcpAssignments)
                loadPortForwardingItems(_collectionPortForwardingItems)
            }
            // With LIMIT 1 only the first row is read again; an empty table leaves the maps empty,
            // the loaders return at once, and the result is null.
            val _result: UsersiteWanSettings?
            if (_stmt.step()) {
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpAdminUsername: String
                _tmpAdminUsername = _stmt.getText(_columnIndexOfAdminUsername)
                val _tmpAdminPassword: String
                _tmpAdminPassword = _stmt.getText(_columnIndexOfAdminPassword)
                val _tmpSsid: String
                _tmpSsid = _stmt.getText(_columnIndexOfSsid)
                val _tmpPassword: String
                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                val _tmpStandalone5GhzEnabled: Boolean
                // Booleans are stored as integers; any non-zero value reads as true, so 2 gives
                // true and only 0 gives false.
                _tmpStandalone5GhzEnabled = _stmt.getLong(_columnIndexOfStandalone5ghzEnabled).toInt() != 0
                val _tmpGuestEnabled: Boolean
                _tmpGuestEnabled = _stmt.getLong(_columnIndexOfGuestEnabled).toInt() != 0
                // Guest password, both SSID suffixes, software version and hostname are the
                // nullable columns and are checked with isNull before reading.
                val _tmpGuestPassword: String?
                if (_stmt.isNull(_columnIndexOfGuestPassword)) {
                    _tmpGuestPassword = null
                } else {
                    _tmpGuestPassword = _stmt.getText(_columnIndexOfGuestPassword)
                }
                val _tmpSsidSuffixGuest: String?
                if (_stmt.isNull(_columnIndexOfSsidSuffixGuest)) {
                    _tmpSsidSuffixGuest = null
                } else {
                    _tmpSsidSuffixGuest = _stmt.getText(_columnIndexOfSsidSuffixGuest)
                }
                val _tmpSsidSuffix5: String?
                if (_stmt.isNull(_columnIndexOfSsidSuffix5)) {
                    _tmpSsidSuffix5 = null
                } else {
                    _tmpSsidSuffix5 = _stmt.getText(_columnIndexOfSsidSuffix5)
                }
                val _tmpChannel24: Int
                _tmpChannel24 = _stmt.getLong(_columnIndexOfChannel24).toInt()
                val _tmpChannel5: Int
                _tmpChannel5 = _stmt.getLong(_columnIndexOfChannel5).toInt()
                val _tmpSoftwareVersion: String?
                if (_stmt.isNull(_columnIndexOfSoftwareVersion)) {
                    _tmpSoftwareVersion = null
                } else {
                    _tmpSoftwareVersion = _stmt.getText(_columnIndexOfSoftwareVersion)
                }
                val _tmpWifiEnabled: Boolean
                _tmpWifiEnabled = _stmt.getLong(_columnIndexOfWifiEnabled).toInt() != 0
                val _tmpPortForwardingEnabled: Boolean
                _tmpPortForwardingEnabled = _stmt.getLong(_columnIndexOfPortForwardingEnabled).toInt() != 0
                // The DNS setting is rebuilt as a nested object from its single flag column.
                val _tmpDnsConfig: DbDnsConfig
                val _tmpIsStatic: Boolean
                _tmpIsStatic = _stmt.getLong(_columnIndexOfIsStatic).toInt() != 0
                _tmpDnsConfig = DbDnsConfig(_tmpIsStatic)
                val _tmpDhcpConfig: DbDhcpConfig
                val _tmpHostname: String?
                if (_stmt.isNull(_columnIndexOfHostname)) {
                    _tmpHostname = null
                } else {
                    _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                }
                val _tmpRouterIp: String
                _tmpRouterIp = _stmt.getText(_columnIndexOfRouterIp)
                val _tmpNetmask: String
                _tmpNetmask = _stmt.getText(_columnIndexOfNetmask)
                val _tmpIpPoolStart: String
                _tmpIpPoolStart = _stmt.getText(_columnIndexOfIpPoolStart)
                val _tmpIpPoolEnd: String
                _tmpIpPoolEnd = _stmt.getText(_columnIndexOfIpPoolEnd)
                val _tmpLeaseTime: Long
                // Lease time is kept as a Long with no narrowing, unlike the Int fields that use
                // toInt.
                _tmpLeaseTime = _stmt.getLong(_columnIndexOfLeaseTime)
                // Nested DHCP settings are rebuilt from six flattened dhcp_config_ columns in
                // constructor order.
                _tmpDhcpConfig = DbDhcpConfig(_tmpHostname, _tmpRouterIp, _tmpNetmask, _tmpIpPoolStart, _tmpIpPoolEnd, _tmpLeaseTime)
                val _tmp: DbBaseTomahawkUsersite
                _tmp = DbBaseTomahawkUsersite(_tmpId, _tmpAdminUsername, _tmpAdminPassword, _tmpSsid, _tmpPassword, _tmpStandalone5GhzEnabled, _tmpGuestEnabled, _tmpGuestPassword, _tmpSsidSuffixGuest, _tmpSsidSuffix5, _tmpChannel24, _tmpChannel5, _tmpSoftwareVersion, _tmpWifiEnabled, _tmpPortForwardingEnabled, _tmpDnsConfig, _tmpDhcpConfig)
                val _tmpDnsServersCollection: ArrayList<String>
                val _key_3: Long
                _key_3 = _stmt.getLong(_columnIndexOfId)
                // The list was put into the map in the first pass for this same id, so the lookup
                // finds it; checkNotNull would throw IllegalStateException if it did not.
                _tmpDnsServersCollection = checkNotNull(_collectionDnsServers.get(_key_3))
                val _tmpDhcpAssignmentsCollection: ArrayList<DbTomahawkDhcpStaticAssignment>
                val _key_4: Long
                _key_4 = _stmt.getLong(_columnIndexOfId)
                _tmpDhcpAssignmentsCollection = checkNotNull(_collectionDhcpAssignments.get(_key_4))
                val _tmpPortForwardingItemsCollection: ArrayList<DbTomahawkPortForwardingItem>
                val _key_5: Long
                _key_5 = _stmt.getLong(_columnIndexOfId)
                _tmpPortForwardingItemsCollection = checkNotNull(_collectionPortForwardingItems.get(_key_5))
                _result = UsersiteWanSettings()
                _result.usersite = _tmp
                // Stored server strings are turned back into entities paired with the parent id,
                // matching how rows are keyed in the DNS table.
                _result.dnsServers = _tmpDnsServersCollection.map { DbTomahawkDnsConfigServer(_tmpId, it) }
                // Port-forwarding and DHCP lists are attached as loaded, in the order the queries
                // returned them.
                _result.portForwardingItems = _tmpPortForwardingItemsCollection
                _result.dhcpAssignments = _tmpDhcpAssignmentsCollection
            } else {
                // No row on the second step means no configuration exists.
                _result = null
            }
            return _result
        } finally {
            // Closing in finally ensures the statement is released even when a column lookup
            // throws.
            _stmt.close()
        }
    }

    /**
     * Binds all 22 parent columns in the order listed in the INSERT; INSERT OR REPLACE lets a
     * re-save of the same key overwrite the stored row.
     */
    private class UsersiteInsertAdapter() : EntityInsertAdapter<DbBaseTomahawkUsersite>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tomahawk_usersite` (`id`,`adminUsername`,`adminPassword`,`ssid`,`password`,`standalone_5ghz_enabled`,`guest_enabled`,`guest_password`,`ssid_suffix_guest`,`ssid_suffix_5`,`channel_24`,`channel_5`,`software_version`,`wifi_enabled`,`port_forwarding_enabled`,`dns_config_static`,`dhcp_config_hostname`,`dhcp_config_router_ip`,`dhcp_config_netmask`,`dhcp_config_ip_pool_start`,`dhcp_config_ip_pool_end`,`dhcp_config_lease_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Positions must match the column list in createQuery; adding a column means adding both a
         * name and a bind at the same index.
         */
        protected override fun bind(statement: SQLiteStatement, entity: DbBaseTomahawkUsersite) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.adminUsername)
            statement.bindText(3, entity.adminPassword)
            statement.bindText(4, entity.ssid)
            statement.bindText(5, entity.password)
            // Booleans are written as 1 or 0, matching the non-zero check used when reading.
            val _tmp: Int = if (entity.standalone5ghzEnabled) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.guestEnabled) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            // Nullable fields bind SQL NULL explicitly, which the reader maps back to null through
            // isNull.
            val _tmpGuestPassword: String? = entity.guestPassword
            if (_tmpGuestPassword == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpGuestPassword)
            }
            val _tmpSsidSuffixGuest: String? = entity.ssidSuffixGuest
            if (_tmpSsidSuffixGuest == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpSsidSuffixGuest)
            }
            val _tmpSsidSuffix5: String? = entity.ssidSuffix5
            if (_tmpSsidSuffix5 == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpSsidSuffix5)
            }
            statement.bindLong(11, entity.channel24.toLong())
            statement.bindLong(12, entity.channel5.toLong())
            val _tmpSoftwareVersion: String? = entity.softwareVersion
            if (_tmpSoftwareVersion == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpSoftwareVersion)
            }
            val _tmp_2: Int = if (entity.wifiEnabled) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.portForwardingEnabled) 1 else 0
            statement.bindLong(15, _tmp_3.toLong())
            // The nested DNS and DHCP objects are flattened into their own columns, positions 16
            // through 22.
            val _tmp_4: Int = if (entity.dnsConfig.isStatic) 1 else 0
            statement.bindLong(16, _tmp_4.toLong())
            val _tmp_5: DbDhcpConfig = entity.dhcpConfig
            val _tmpHostname: String? = _tmp_5.hostname
            if (_tmpHostname == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpHostname)
            }
            statement.bindText(18, _tmp_5.routerIp)
            statement.bindText(19, _tmp_5.netmask)
            statement.bindText(20, _tmp_5.ipPoolStart)
            statement.bindText(21, _tmp_5.ipPoolEnd)
            statement.bindLong(22, _tmp_5.leaseTime)
        }
    }

    /**
     * Writes one DNS server string per row under the parent id; INSERT OR ABORT makes any
     * constraint conflict fail the insert with an exception.
     */
    private class DnsServerInsertAdapter() : EntityInsertAdapter<DbTomahawkDnsConfigServer>() {
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `tomahawk_dns_servers` (`id`,`server`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbTomahawkDnsConfigServer) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.server)
        }
    }

    /**
     * Writes static DHCP assignments; the comment is the only column that may receive NULL.
     */
    private class DhcpStaticInsertAdapter() : EntityInsertAdapter<DbTomahawkDhcpStaticAssignment>() {
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `tomahawk_dhcp_static_assignments` (`id`,`mac_address`,`ip_address`,`comment`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbTomahawkDhcpStaticAssignment) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.macAddress)
            statement.bindText(3, entity.ipAddress)
            val _tmpComment: String? = entity.comment
            if (_tmpComment == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpComment)
            }
        }
    }

    /**
     * Writes port-forwarding rows, binding ports as integers and the other fields as text.
     */
    private class PortForwardingInsertAdapter() : EntityInsertAdapter<DbTomahawkPortForwardingItem>() {
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `tomahawk_port_forwarding_items` (`id`,`comment`,`port`,`local_ip_address`,`local_port`,`protocol`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbTomahawkPortForwardingItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.comment)
            statement.bindLong(3, entity.port.toLong())
            statement.bindText(4, entity.localIpAddress)
            statement.bindLong(5, entity.localPort.toLong())
            statement.bindText(6, entity.protocol)
        }
    }

    /**
     * Deletes the parent row whose id matches the given entity; only the id is bound, so other
     * fields do not affect which row is removed.
     */
    private class UsersiteDeleteAdapter() : EntityDeleteOrUpdateAdapter<DbBaseTomahawkUsersite>() {
        protected override fun createQuery(): String = "DELETE FROM `tomahawk_usersite` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseTomahawkUsersite) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * Updates every column of the row matched by id; OR REPLACE resolves a uniqueness conflict by
     * removing the conflicting row rather than failing.
     */
    private class UsersiteUpdateAdapter() : EntityDeleteOrUpdateAdapter<DbBaseTomahawkUsersite>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `tomahawk_usersite` SET `id` = ?,`adminUsername` = ?,`adminPassword` = ?,`ssid` = ?,`password` = ?,`standalone_5ghz_enabled` = ?,`guest_enabled` = ?,`guest_password` = ?,`ssid_suffix_guest` = ?,`ssid_suffix_5` = ?,`channel_24` = ?,`channel_5` = ?,`software_version` = ?,`wifi_enabled` = ?,`port_forwarding_enabled` = ?,`dns_config_static` = ?,`dhcp_config_hostname` = ?,`dhcp_config_router_ip` = ?,`dhcp_config_netmask` = ?,`dhcp_config_ip_pool_start` = ?,`dhcp_config_ip_pool_end` = ?,`dhcp_config_lease_time` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseTomahawkUsersite) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.adminUsername)
            statement.bindText(3, entity.adminPassword)
            statement.bindText(4, entity.ssid)
            statement.bindText(5, entity.password)
            val _tmp: Int = if (entity.standalone5ghzEnabled) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.guestEnabled) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmpGuestPassword: String? = entity.guestPassword
            if (_tmpGuestPassword == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpGuestPassword)
            }
            val _tmpSsidSuffixGuest: String? = entity.ssidSuffixGuest
            if (_tmpSsidSuffixGuest == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpSsidSuffixGuest)
            }
            val _tmpSsidSuffix5: String? = entity.ssidSuffix5
            if (_tmpSsidSuffix5 == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpSsidSuffix5)
            }
            statement.bindLong(11, entity.channel24.toLong())
            statement.bindLong(12, entity.channel5.toLong())
            val _tmpSoftwareVersion: String? = entity.softwareVersion
            if (_tmpSoftwareVersion == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpSoftwareVersion)
            }
            val _tmp_2: Int = if (entity.wifiEnabled) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.portForwardingEnabled) 1 else 0
            statement.bindLong(15, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.dnsConfig.isStatic) 1 else 0
            statement.bindLong(16, _tmp_4.toLong())
            val _tmp_5: DbDhcpConfig = entity.dhcpConfig
            val _tmpHostname: String? = _tmp_5.hostname
            if (_tmpHostname == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpHostname)
            }
            statement.bindText(18, _tmp_5.routerIp)
            statement.bindText(19, _tmp_5.netmask)
            statement.bindText(20, _tmp_5.ipPoolStart)
            statement.bindText(21, _tmp_5.ipPoolEnd)
            statement.bindLong(22, _tmp_5.leaseTime)
            // The 23rd parameter is the WHERE key and uses the same id as the SET value, so the
            // row keeps its id.
            statement.bindLong(23, entity.id.toLong())
        }
    }

    /**
     * Reports that this DAO needs no type converter classes, since every field is bound as text,
     * integer or NULL directly.
     */
    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList()
    }
}
