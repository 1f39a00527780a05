/*
 * Stores and reads site settings in a Room SQLite database: one `usersites` row per site, plus
 * three child tables (`dns_servers`, `dhcp_static_assignments`, `port_forwarding_items`) keyed by
 * `usersite_id`. Writes go through nested adapter classes or through small DELETE statements. The
 * adapters bind an entity's fields, flattening its PPPoE, WAN, DNS, DHCP, ambient and display
 * sub-objects into prefixed columns, and each DELETE clears one table for one site. The two
 * readers scan `usersites` twice: the first pass seeds empty lists per `cloud_id`, three relation
 * fetchers fill them with one IN query each, and the second pass builds `UsersiteNetworkSettings`
 * objects around the filled lists. Every database call runs inside a transaction, and the three
 * public sync entry points wrap their superclass implementations in one outer transaction.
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
import app.config.DbAmbientConfig
import app.config.DbBaseStarryUsersite
import app.config.DbDhcpConfig
import app.config.DbDnsConfig
import app.config.DbDnsConfigServer
import app.config.DbPortForwardingItem
import app.config.DbPppoeConfig
import app.config.DbWanIpConfig
import app.config.DhcpStaticAssignment
import app.config.DisplayConfig
import app.config.UsersiteNetworkSettings
import kotlin.reflect.KClass

/**
 * The only fields are `database` and the six adapter instances created at construction. All
 * per-query state lives in local statements, which are closed in `finally` blocks. The protected
 * overrides below are hooks declared by `ReplicaSync`, and each body touches exactly one table.
 */
class UserSiteDaoImpl(
    private val database: RoomDatabase,
) : ReplicaSync() {

    /**
     * Each adapter pairs a fixed SQL string with a bind routine that fills its placeholders from
     * one entity. The write methods below pass each adapter the connection opened by
     * `performSuspending`, so one instance is reused across every call.
     */
    private val usersiteInsertAdapter = UsersiteInsertAdapter()
    private val dnsServerInsertAdapter = DnsServerInsertAdapter()
    private val dhcpStaticAssignmentInsertAdapter = DhcpStaticAssignmentInsertAdapter()
    private val portForwardingItemInsertAdapter = PortForwardingItemInsertAdapter()
    /**
     * Used only by `fetchRemote`, which deletes a parent row by its `cloud_id`.
     */
    private val usersiteDeleteAdapter = UsersiteDeleteAdapter()
    private val usersiteUpdateAdapter = UsersiteUpdateAdapter()

    /**
     * Fills the lists in `_map`, keyed by usersite id, with the `server` text of each matching
     * `dns_servers` row. Callers must seed one empty list per key first, because this method only
     * appends and never creates entries. A key with no rows keeps its empty list. Example: keys
     * {x, y} with rows (x, s1) and (x, s2) end as x → [s1, s2] and y → [].
     */
    private fun __fetchRelationshipdns_serversAsappDbDnsConfigServer(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<String>>,
    ) {
        // With no keys there is nothing to look up, so no statement is prepared and the connection
        // is not touched.
        if (_map.keys.isEmpty()) return
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            // Above 999 keys, the map is handed to `recursiveFetchArrayMap`. It calls this same
            // method back with smaller maps, so each prepared IN list stays within 999 bound
            // parameters. The recursion ends once a map is at or below that size.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipdns_serversAsappDbDnsConfigServer(_connection, _tmpMap)
            }
            // Returning here keeps the chunked calls from being followed by a second, unchunked
            // query over all the keys.
            return
        }
        // One `?` is appended per key; for example, 3 keys give `... IN (?,?,?)`. This count must
        // equal the number of bind calls in the loop below, or preparing or stepping the statement
        // fails.
        val _stmtSql: String = buildString {
            append("SELECT `server`,`usersite_id` FROM `dns_servers` WHERE `usersite_id` IN (")
            val _inputSize: Int = _map.keys.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        // SQLite bind positions start at 1. Keys are bound in the map's iteration order, which
        // does not matter because results are matched back by the `usersite_id` column, not by
        // position.
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // The `finally` closes the statement on every exit from the `try`: a normal finish, the
        // early return below, or an exception from `step` or `getText`.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "usersite_id")
            // If `usersite_id` cannot be found among the result columns, the lists are left as
            // they are instead of raising an error.
            if (_itemKeyIndex == -1) return
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // A row whose key has no list in `_map` is skipped, since the method never adds
                // new keys.
                val _tmpRelation: MutableList<String>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: String
                    // Column 0 is `server`, the first name in the SELECT list. Reordering that SQL
                    // would change which value is read here.
                    _item_1 = _stmt.getText(0)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Follows the DNS fetcher's pattern. It appends one `DhcpStaticAssignment` per
     * `dhcp_static_assignments` row to the pre-seeded list for its `usersite_id`, chunks above 999
     * keys, and leaves keys without rows at their empty lists.
     */
    private fun __fetchRelationshipdhcp_static_assignmentsAsappDhcpStaticAssignment(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<DhcpStaticAssignment>>,
    ) {
        if (_map.keys.isEmpty()) return
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipdhcp_static_assignmentsAsappDhcpStaticAssignment(_connection, _tmpMap)
            }
            // Ends after the chunked calls, so the full key set is never bound into one oversized
            // IN list.
            return
        }
        val _stmtSql: String = buildString {
            // `usersite_id` is selected first, so it serves both as the list key and as the first
            // constructor argument of each assignment.
            append("SELECT `usersite_id`,`mac_address`,`ip_address` FROM `dhcp_static_assignments` WHERE `usersite_id` IN (")
            val _inputSize: Int = _map.keys.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key index is looked up by name, while the field indexes 0 to 2 below are fixed
            // by the SELECT order. Both point at `usersite_id`, so the key and the entity's own id
            // are read from the same column.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "usersite_id")
            if (_itemKeyIndex == -1) return
            val _columnIndexOfUsersiteId: Int = 0
            val _columnIndexOfMacAddress: Int = 1
            val _columnIndexOfIpAddress: Int = 2
            // Every column here is read as non-null text, matching the DHCP insert adapter, which
            // always binds all three as text.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<DhcpStaticAssignment>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DhcpStaticAssignment
                    val _tmpUsersiteId: String
                    _tmpUsersiteId = _stmt.getText(_columnIndexOfUsersiteId)
                    val _tmpMacAddress: String
                    _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
                    val _tmpIpAddress: String
                    _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress)
                    // Each row builds a new object. Its usersite id comes from the row itself, so
                    // it equals the key of the list it is added to.
                    _item_1 = DhcpStaticAssignment(_tmpUsersiteId, _tmpMacAddress, _tmpIpAddress)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends one `DbPortForwardingItem` per `port_forwarding_items` row to the pre-seeded list
     * for its `usersite_id`. It uses the same chunking, early-return and empty-list rules as the
     * other two relation fetchers.
     */
    private fun __fetchRelationshipport_forwarding_itemsAsappDbPortForwardingItem(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<DbPortForwardingItem>>,
    ) {
        if (_map.keys.isEmpty()) return
        // Large key sets are fetched in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipport_forwarding_itemsAsappDbPortForwardingItem(_connection, _tmpMap)
            }
            return
        }
        val _stmtSql: String = buildString {
            // Seven columns are selected in the same order the port forwarding insert adapter
            // binds them, so one index layout serves both writing and reading.
            append("SELECT `usersite_id`,`name`,`port`,`port_range`,`local_ip_address`,`local_port`,`protocol` FROM `port_forwarding_items` WHERE `usersite_id` IN (")
            val _inputSize: Int = _map.keys.size
            appendPlaceholders(this, _inputSize)
            append(")")
        }
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "usersite_id")
            if (_itemKeyIndex == -1) return
            // Indexes 0 to 6 follow the SELECT list exactly. Adding or reordering a column in the
            // SQL above means shifting these numbers.
            val _columnIndexOfUsersiteId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfPort: Int = 2
            val _columnIndexOfPortRange: Int = 3
            val _columnIndexOfLocalIpAddress: Int = 4
            val _columnIndexOfLocalPort: Int = 5
            val _columnIndexOfProtocol: Int = 6
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<DbPortForwardingItem>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DbPortForwardingItem
                    val _tmpUsersiteId: String
                    _tmpUsersiteId = _stmt.getText(_columnIndexOfUsersiteId)
                    // `name` and `port_range` are the nullable columns, so each is checked with
                    // `isNull` before reading. The other five are read directly.
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpPort: Int
                    // Integers come back as Long and are narrowed with `toInt`, which keeps only
                    // the low 32 bits. For example, 8080 stays 8080, while 4294967297 would become
                    // 1.
                    _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
                    // A NULL port range stays null instead of turning into 0, preserving the null
                    // that the adapter binds for a missing `portRange`.
                    val _tmpPortRange: Int?
                    if (_stmt.isNull(_columnIndexOfPortRange)) {
                        _tmpPortRange = null
                    } else {
                        _tmpPortRange = _stmt.getLong(_columnIndexOfPortRange).toInt()
                    }
                    val _tmpLocalIpAddress: String
                    _tmpLocalIpAddress = _stmt.getText(_columnIndexOfLocalIpAddress)
                    val _tmpLocalPort: Int
                    _tmpLocalPort = _stmt.getLong(_columnIndexOfLocalPort).toInt()
                    val _tmpProtocol: String
                    _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
                    // Constructor arguments follow the SELECT order.
                    _item_1 = DbPortForwardingItem(_tmpUsersiteId, _tmpName, _tmpPort, _tmpPortRange, _tmpLocalIpAddress, _tmpLocalPort, _tmpProtocol)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writes a whole `DbBaseStarryUsersite` as one `usersites` row using INSERT OR REPLACE. In
     * SQLite, a row that collides with an existing one on a uniqueness constraint deletes the old
     * row and takes its place instead of raising an error.
     */
    private class UsersiteInsertAdapter : EntityInsertAdapter<DbBaseStarryUsersite> {
        constructor() : super()

        /**
         * 48 columns and 48 placeholders. The bind indexes in `bind` follow this column order one
         * for one, so a new column needs a matching placeholder, a bind call at the right index,
         * and the same change in the update adapter and both readers.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `usersites` (`cloud_id`,`name`,`provisioned`,`ssid`,`password`,`standalone_5ghz_enabled`,`guest_enabled`,`guest_password`,`ssid_suffix_guest`,`ssid_suffix_5`,`channel_24`,`channel_5`,`channel_24_auto`,`channel_5_auto`,`upnp_enabled`,`bridge_mode_enabled`,`security_code`,`isp`,`timezone`,`software_version`,`wifi_enabled`,`band_steering_enabled`,`ax_enabled`,`pppoe_config_enabled`,`pppoe_config_username`,`pppoe_config_password`,`wan_ip_config_static`,`wan_ip_config_static_ip`,`wan_ip_config_netmask`,`wan_ip_config_gateway`,`dns_config_static`,`dhcp_config_hostname`,`dhcp_config_router_ip`,`dhcp_config_netmask`,`dhcp_config_ip_pool_start`,`dhcp_config_ip_pool_end`,`dhcp_config_lease_time`,`ambient_config_slot0`,`ambient_config_slot1`,`ambient_config_slot2`,`ambient_config_brightness`,`display_enabled`,`display_day_brightness_amb`,`display_day_brightness_int`,`display_night_brightness_amb`,`display_night_brightness_int`,`display_sleep_mode_start`,`display_sleep_mode_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Fills every placeholder on each call. Nullable text is bound as NULL or text, and
         * Boolean fields become the integers 1 and 0, since SQLite stores them as integers.
         */
        protected override fun bind(statement: SQLiteStatement, entity: DbBaseStarryUsersite) {
            statement.bindText(1, entity.cloudId)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpName)
            }
            // For example, `provisioned = true` is stored as 1 and false as 0. The readers turn
            // any nonzero value back into true.
            val _tmp: Int = if (entity.provisioned) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindText(4, entity.ssid)
            statement.bindText(5, entity.password)
            val _tmp_1: Int = if (entity.standalone5ghzEnabled) 1 else 0
            statement.bindLong(6, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.guestEnabled) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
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
            // Channel numbers are Int fields widened to Long for binding. The readers narrow them
            // back with `toInt`, so values within Int range round-trip unchanged.
            statement.bindLong(11, entity.channel24.toLong())
            statement.bindLong(12, entity.channel5.toLong())
            val _tmp_3: Int = if (entity.isChannel24AutoEnabled) 1 else 0
            statement.bindLong(13, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.isChannel5AutoEnabled) 1 else 0
            statement.bindLong(14, _tmp_4.toLong())
            val _tmp_5: Int = if (entity.upnpEnabled) 1 else 0
            statement.bindLong(15, _tmp_5.toLong())
            val _tmp_6: Int = if (entity.bridgeModeEnabled) 1 else 0
            statement.bindLong(16, _tmp_6.toLong())
            val _tmpSecurityCode: String? = entity.securityCode
            if (_tmpSecurityCode == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpSecurityCode)
            }
            val _tmpIsp: String? = entity.isp
            if (_tmpIsp == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpIsp)
            }
            val _tmpTimezone: String? = entity.timezone
            if (_tmpTimezone == null) {
                statement.bindNull(19)
            } else {
                statement.bindText(19, _tmpTimezone)
            }
            val _tmpSoftwareVersion: String? = entity.softwareVersion
            if (_tmpSoftwareVersion == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpSoftwareVersion)
            }
            val _tmp_7: Int = if (entity.wifiEnabled) 1 else 0
            statement.bindLong(21, _tmp_7.toLong())
            // Nullable Booleans have three states: null binds SQL NULL, true binds 1 and false
            // binds 0. This lets the readers restore null instead of defaulting to false.
            val _tmp_8: Int?
            val _tmp_9: Boolean? = entity.bandSteeringEnabled
            if (_tmp_9 == null) {
                _tmp_8 = null
            } else {
                _tmp_8 = if (_tmp_9) 1 else 0
            }
            if (_tmp_8 == null) {
                statement.bindNull(22)
            } else {
                statement.bindLong(22, _tmp_8.toLong())
            }
            val _tmp_10: Int?
            val _tmp_11: Boolean? = entity.axEnabled
            if (_tmp_11 == null) {
                _tmp_10 = null
            } else {
                _tmp_10 = if (_tmp_11) 1 else 0
            }
            if (_tmp_10 == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, _tmp_10.toLong())
            }
            // The PPPoE, WAN IP, DNS and DHCP sub-objects are non-null and are flattened field by
            // field into columns 24 to 37, each column name prefixed by its sub-object.
            val _tmpPppoeConfig: DbPppoeConfig = entity.pppoeConfig
            val _tmp_12: Int = if (_tmpPppoeConfig.enabled) 1 else 0
            statement.bindLong(24, _tmp_12.toLong())
            val _tmpUsername: String? = _tmpPppoeConfig.username
            if (_tmpUsername == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpUsername)
            }
            val _tmpPassword: String? = _tmpPppoeConfig.password
            if (_tmpPassword == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, _tmpPassword)
            }
            val _tmpWanIpConfig: DbWanIpConfig = entity.wanIpConfig
            val _tmp_13: Int = if (_tmpWanIpConfig.isStatic) 1 else 0
            statement.bindLong(27, _tmp_13.toLong())
            val _tmpStaticIp: String? = _tmpWanIpConfig.staticIp
            if (_tmpStaticIp == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, _tmpStaticIp)
            }
            val _tmpNetmask: String? = _tmpWanIpConfig.netmask
            if (_tmpNetmask == null) {
                statement.bindNull(29)
            } else {
                statement.bindText(29, _tmpNetmask)
            }
            val _tmpGateway: String? = _tmpWanIpConfig.gateway
            if (_tmpGateway == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, _tmpGateway)
            }
            val _tmpDnsConfig: DbDnsConfig = entity.dnsConfig
            val _tmp_14: Int = if (_tmpDnsConfig.isStatic) 1 else 0
            statement.bindLong(31, _tmp_14.toLong())
            val _tmpDhcpConfig: DbDhcpConfig = entity.dhcpConfig
            val _tmpHostname: String? = _tmpDhcpConfig.hostname
            if (_tmpHostname == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, _tmpHostname)
            }
            statement.bindText(33, _tmpDhcpConfig.routerIp)
            statement.bindText(34, _tmpDhcpConfig.netmask)
            statement.bindText(35, _tmpDhcpConfig.ipPoolStart)
            statement.bindText(36, _tmpDhcpConfig.ipPoolEnd)
            // The lease time is already a Long and is bound unchanged. The readers take it back as
            // a Long without narrowing.
            statement.bindLong(37, _tmpDhcpConfig.leaseTime)
            // The ambient config is optional. When it is present, `slotZero` is always bound as
            // text, so a stored config never has all four columns NULL. When it is absent, all
            // four columns are NULL, which is exactly the state the readers map back to null.
            val _tmpAmbientConfig: DbAmbientConfig? = entity.ambientConfig
            if (_tmpAmbientConfig != null) {
                statement.bindText(38, _tmpAmbientConfig.slotZero)
                val _tmpSlotOne: String? = _tmpAmbientConfig.slotOne
                if (_tmpSlotOne == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, _tmpSlotOne)
                }
                val _tmpSlotTwo: String? = _tmpAmbientConfig.slotTwo
                if (_tmpSlotTwo == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, _tmpSlotTwo)
                }
                // Brightness is an Int widened to Long, and the readers narrow it back with
                // `toInt`.
                statement.bindLong(41, _tmpAmbientConfig.brightness.toLong())
            } else {
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
            }
            // The display config follows the same rule across columns 42 to 48. `display_enabled`
            // is bound as 0 or 1 whenever the config exists, so only an absent config leaves all
            // seven columns NULL.
            val _tmpDisplayConfig: DisplayConfig? = entity.displayConfig
            if (_tmpDisplayConfig != null) {
                val _tmp_15: Int = if (_tmpDisplayConfig.enabled) 1 else 0
                statement.bindLong(42, _tmp_15.toLong())
                statement.bindLong(43, _tmpDisplayConfig.dayBrightnessAmb.toLong())
                statement.bindLong(44, _tmpDisplayConfig.dayBrightnessInt.toLong())
                statement.bindLong(45, _tmpDisplayConfig.nightBrightnessAmb.toLong())
                statement.bindLong(46, _tmpDisplayConfig.nightBrightnessInt.toLong())
                // Sleep mode start and end are Longs, bound and read without narrowing, unlike the
                // four brightness Ints above them.
                statement.bindLong(47, _tmpDisplayConfig.sleepModeStart)
                statement.bindLong(48, _tmpDisplayConfig.sleepModeEnd)
            } else {
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
                statement.bindNull(48)
            }
        }
    }

    /**
     * Inserts one `dns_servers` row per `DbDnsConfigServer`. With INSERT OR ABORT, a constraint
     * violation raises an error and undoes that statement's change instead of replacing an
     * existing row.
     */
    private class DnsServerInsertAdapter : EntityInsertAdapter<DbDnsConfigServer> {
        constructor() : super()

        protected override fun createQuery(): String = "INSERT OR ABORT INTO `dns_servers` (`usersite_id`,`server`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbDnsConfigServer) {
            statement.bindText(1, entity.usersiteId)
            statement.bindText(2, entity.server)
        }
    }

    /**
     * Inserts one `dhcp_static_assignments` row per assignment, binding all three fields as
     * non-null text. A constraint violation aborts the statement with an error.
     */
    private class DhcpStaticAssignmentInsertAdapter : EntityInsertAdapter<DhcpStaticAssignment> {
        constructor() : super()

        protected override fun createQuery(): String = "INSERT OR ABORT INTO `dhcp_static_assignments` (`usersite_id`,`mac_address`,`ip_address`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DhcpStaticAssignment) {
            statement.bindText(1, entity.usersiteId)
            statement.bindText(2, entity.macAddress)
            statement.bindText(3, entity.ipAddress)
        }
    }

    /**
     * Inserts one `port_forwarding_items` row per item. The bind positions 1 to 7 match both this
     * column list and the fixed indexes 0 to 6 that the port forwarding fetcher reads back.
     */
    private class PortForwardingItemInsertAdapter : EntityInsertAdapter<DbPortForwardingItem> {
        constructor() : super()

        protected override fun createQuery(): String = "INSERT OR ABORT INTO `port_forwarding_items` (`usersite_id`,`name`,`port`,`port_range`,`local_ip_address`,`local_port`,`protocol`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbPortForwardingItem) {
            statement.bindText(1, entity.usersiteId)
            // `name` and `portRange` may be null and are then bound as SQL NULL, matching the
            // `isNull` checks the fetcher uses when reading them.
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpName)
            }
            statement.bindLong(3, entity.port.toLong())
            val _tmpPortRange: Int? = entity.portRange
            if (_tmpPortRange == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpPortRange.toLong())
            }
            statement.bindText(5, entity.localIpAddress)
            statement.bindLong(6, entity.localPort.toLong())
            statement.bindText(7, entity.protocol)
        }
    }

    /**
     * Deletes the `usersites` row whose `cloud_id` equals the entity's. Only that one field of the
     * entity is read, and a missing row simply deletes nothing.
     */
    private class UsersiteDeleteAdapter : EntityDeleteOrUpdateAdapter<DbBaseStarryUsersite> {
        constructor() : super()

        protected override fun createQuery(): String = "DELETE FROM `usersites` WHERE `cloud_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbBaseStarryUsersite) {
            statement.bindText(1, entity.cloudId)
        }
    }

    /**
     * Rewrites every column of the `usersites` row matched by `cloud_id`. With UPDATE OR REPLACE,
     * SQLite resolves a uniqueness conflict caused by the new values by removing the conflicting
     * row.
     */
    private class UsersiteUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBaseStarryUsersite> {
        constructor() : super()

        /**
         * 49 placeholders: 48 for the SET list, in the same order as the insert adapter's columns,
         * plus one for the WHERE clause.
         */
        protected override fun createQuery(): String = "UPDATE OR REPLACE `usersites` SET `cloud_id` = ?,`name` = ?,`provisioned` = ?,`ssid` = ?,`password` = ?,`standalone_5ghz_enabled` = ?,`guest_enabled` = ?,`guest_password` = ?,`ssid_suffix_guest` = ?,`ssid_suffix_5` = ?,`channel_24` = ?,`channel_5` = ?,`channel_24_auto` = ?,`channel_5_auto` = ?,`upnp_enabled` = ?,`bridge_mode_enabled` = ?,`security_code` = ?,`isp` = ?,`timezone` = ?,`software_version` = ?,`wifi_enabled` = ?,`band_steering_enabled` = ?,`ax_enabled` = ?,`pppoe_config_enabled` = ?,`pppoe_config_username` = ?,`pppoe_config_password` = ?,`wan_ip_config_static` = ?,`wan_ip_config_static_ip` = ?,`wan_ip_config_netmask` = ?,`wan_ip_config_gateway` = ?,`dns_config_static` = ?,`dhcp_config_hostname` = ?,`dhcp_config_router_ip` = ?,`dhcp_config_netmask` = ?,`dhcp_config_ip_pool_start` = ?,`dhcp_config_ip_pool_end` = ?,`dhcp_config_lease_time` = ?,`ambient_config_slot0` = ?,`ambient_config_slot1` = ?,`ambient_config_slot2` = ?,`ambient_config_brightness` = ?,`display_enabled` = ?,`display_day_brightness_amb` = ?,`display_day_brightness_int` = ?,`display_night_brightness_amb` = ?,`display_night_brightness_int` = ?,`display_sleep_mode_start` = ?,`display_sleep_mode_end` = ? WHERE `cloud_id` = ?"

        /**
         * Indexes 1 to 48 are bound exactly as the insert adapter binds them, including the 1/0
         * flags and the all-NULL groups for absent ambient or display configs.
         */
        protected override fun bind(statement: SQLiteStatement, entity: DbBaseStarryUsersite) {
            statement.bindText(1, entity.cloudId)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpName)
            }
            val _tmp: Int = if (entity.provisioned) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindText(4, entity.ssid)
            statement.bindText(5, entity.password)
            val _tmp_1: Int = if (entity.standalone5ghzEnabled) 1 else 0
            statement.bindLong(6, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.guestEnabled) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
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
            val _tmp_3: Int = if (entity.isChannel24AutoEnabled) 1 else 0
            statement.bindLong(13, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.isChannel5AutoEnabled) 1 else 0
            statement.bindLong(14, _tmp_4.toLong())
            val _tmp_5: Int = if (entity.upnpEnabled) 1 else 0
            statement.bindLong(15, _tmp_5.toLong())
            val _tmp_6: Int = if (entity.bridgeModeEnabled) 1 else 0
            statement.bindLong(16, _tmp_6.toLong())
            val _tmpSecurityCode: String? = entity.securityCode
            if (_tmpSecurityCode == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpSecurityCode)
            }
            val _tmpIsp: String? = entity.isp
            if (_tmpIsp == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpIsp)
            }
            val _tmpTimezone: String? = entity.timezone
            if (_tmpTimezone == null) {
                statement.bindNull(19)
            } else {
                statement.bindText(19, _tmpTimezone)
            }
            val _tmpSoftwareVersion: String? = entity.softwareVersion
            if (_tmpSoftwareVersion == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpSoftwareVersion)
            }
            val _tmp_7: Int = if (entity.wifiEnabled) 1 else 0
            statement.bindLong(21, _tmp_7.toLong())
            val _tmp_8: Int?
            val _tmp_9: Boolean? = entity.bandSteeringEnabled
            if (_tmp_9 == null) {
                _tmp_8 = null
            } else {
                _tmp_8 = if (_tmp_9) 1 else 0
            }
            if (_tmp_8 == null) {
                statement.bindNull(22)
            } else {
                statement.bindLong(22, _tmp_8.toLong())
            }
            val _tmp_10: Int?
            val _tmp_11: Boolean? = entity.axEnabled
            if (_tmp_11 == null) {
                _tmp_10 = null
            } else {
                _tmp_10 = if (_tmp_11) 1 else 0
            }
            if (_tmp_10 == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, _tmp_10.toLong())
            }
            val _tmpPppoeConfig: DbPppoeConfig = entity.pppoeConfig
            val _tmp_12: Int = if (_tmpPppoeConfig.enabled) 1 else 0
            statement.bindLong(24, _tmp_12.toLong())
            val _tmpUsername: String? = _tmpPppoeConfig.username
            if (_tmpUsername == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpUsername)
            }
            val _tmpPassword: String? = _tmpPppoeConfig.password
            if (_tmpPassword == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, _tmpPassword)
            }
            val _tmpWanIpConfig: DbWanIpConfig = entity.wanIpConfig
            val _tmp_13: Int = if (_tmpWanIpConfig.isStatic) 1 else 0
            statement.bindLong(27, _tmp_13.toLong())
            val _tmpStaticIp: String? = _tmpWanIpConfig.staticIp
            if (_tmpStaticIp == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, _tmpStaticIp)
            }
            val _tmpNetmask: String? = _tmpWanIpConfig.netmask
            if (_tmpNetmask == null) {
                statement.bindNull(29)
            } else {
                statement.bindText(29, _tmpNetmask)
            }
            val _tmpGateway: String? = _tmpWanIpConfig.gateway
            if (_tmpGateway == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, _tmpGateway)
            }
            val _tmpDnsConfig: DbDnsConfig = entity.dnsConfig
            val _tmp_14: Int = if (_tmpDnsConfig.isStatic) 1 else 0
            statement.bindLong(31, _tmp_14.toLong())
            val _tmpDhcpConfig: DbDhcpConfig = entity.dhcpConfig
            val _tmpHostname: String? = _tmpDhcpConfig.hostname
            if (_tmpHostname == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, _tmpHostname)
            }
            statement.bindText(33, _tmpDhcpConfig.routerIp)
            statement.bindText(34, _tmpDhcpConfig.netmask)
            statement.bindText(35, _tmpDhcpConfig.ipPoolStart)
            statement.bindText(36, _tmpDhcpConfig.ipPoolEnd)
            statement.bindLong(37, _tmpDhcpConfig.leaseTime)
            val _tmpAmbientConfig: DbAmbientConfig? = entity.ambientConfig
            if (_tmpAmbientConfig != null) {
                statement.bindText(38, _tmpAmbientConfig.slotZero)
                val _tmpSlotOne: String? = _tmpAmbientConfig.slotOne
                if (_tmpSlotOne == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, _tmpSlotOne)
                }
                val _tmpSlotTwo: String? = _tmpAmbientConfig.slotTwo
                if (_tmpSlotTwo == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, _tmpSlotTwo)
                }
                statement.bindLong(41, _tmpAmbientConfig.brightness.toLong())
            } else {
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
            }
            val _tmpDisplayConfig: DisplayConfig? = entity.displayConfig
            if (_tmpDisplayConfig != null) {
                val _tmp_15: Int = if (_tmpDisplayConfig.enabled) 1 else 0
                statement.bindLong(42, _tmp_15.toLong())
                statement.bindLong(43, _tmpDisplayConfig.dayBrightnessAmb.toLong())
                statement.bindLong(44, _tmpDisplayConfig.dayBrightnessInt.toLong())
                statement.bindLong(45, _tmpDisplayConfig.nightBrightnessAmb.toLong())
                statement.bindLong(46, _tmpDisplayConfig.nightBrightnessInt.toLong())
                statement.bindLong(47, _tmpDisplayConfig.sleepModeStart)
                statement.bindLong(48, _tmpDisplayConfig.sleepModeEnd)
            } else {
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
                statement.bindNull(48)
            }
            // Parameter 49 is the WHERE key. Because it reuses `cloudId`, the row is found by the
            // entity's current id, and the SET of `cloud_id` at index 1 writes the same value
            // back.
            statement.bindText(49, entity.cloudId)
        }
    }

    /**
     * Reports no Room type converter classes, since every column is bound and read directly as
     * text or integer.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * Deletes every row of `usersites` with one unfiltered DELETE inside a write transaction.
     */
    public override suspend fun loadLocalState() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmtSql: String = "DELETE FROM usersites"
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                // A DELETE returns no rows, so a single `step` runs it to completion. The `Unit`
                // makes the block's result type explicit.
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the `usersites` row whose `cloud_id` equals `item.cloudId`, using
     * `usersiteDeleteAdapter`. The affected-row count that `handle` returns is discarded, so a
     * missing row is not reported to the caller.
     */
    protected override suspend fun fetchRemote(item: DbBaseStarryUsersite) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            this.usersiteDeleteAdapter.handle(_connection, item)
        }
    }

    /**
     * Deletes the `usersites` row with the given `cloud_id` using raw SQL. It has the same effect
     * as `fetchRemote` but takes a string instead of an entity. Deleting an absent id is a no-op.
     */
    public override suspend fun removeStale(cloudId: String) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmtSql: String = "DELETE FROM usersites WHERE cloud_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                var _argIndex: Int = 1
                // `_argIndex` is 1 because SQLite bind positions start at 1, and the query has a
                // single placeholder.
                _stmt.bindText(_argIndex, cloudId)
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every `dhcp_static_assignments` row for one usersite id, leaving the parent row and
     * the other two child tables untouched. `insertAll` adds assignment rows, so calling this
     * first and then `insertAll` replaces a site's whole assignment list.
     */
    protected override suspend fun insertKey(usersiteId: String) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmtSql: String = "DELETE FROM dhcp_static_assignments WHERE usersite_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, usersiteId)
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every `dns_servers` row for one usersite id. `updateAll` is the method that inserts
     * rows into this table, so the two together replace a site's server list.
     */
    protected override suspend fun updateKey(usersiteId: String) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmtSql: String = "DELETE FROM dns_servers WHERE usersite_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, usersiteId)
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every `port_forwarding_items` row for one usersite id. `deleteAll` is the method
     * that inserts rows into this table, so the two together replace a site's forwarding list.
     */
    protected override suspend fun deleteKey(usersiteId: String) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            val _stmtSql: String = "DELETE FROM port_forwarding_items WHERE usersite_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, usersiteId)
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every `usersites` row with its DNS servers, DHCP static assignments and port
     * forwarding items inside one read-only transaction. This way the parent scan and the three
     * child queries see the same data. An empty table gives an empty list. Every returned item has
     * non-null child lists, which are empty when a site has no child rows.
     */
    public override suspend fun clearLocal(): List<UsersiteNetworkSettings> = performSuspending(database, isReadOnly = true, inTransaction = true) { _connection ->
        val _stmtSql: String = "SELECT * FROM usersites"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
            // Indexes are resolved by name because `SELECT *` returns columns in table order.
            // `getColumnIndexOrThrow` fails immediately if a column the mapping needs is missing,
            // rather than reading the wrong column.
            val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfProvisioned: Int = getColumnIndexOrThrow(_stmt, "provisioned")
            val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfStandalone5ghzEnabled: Int = getColumnIndexOrThrow(_stmt, "standalone_5ghz_enabled")
            val _columnIndexOfGuestEnabled: Int = getColumnIndexOrThrow(_stmt, "guest_enabled")
            val _columnIndexOfGuestPassword: Int = getColumnIndexOrThrow(_stmt, "guest_password")
            val _columnIndexOfSsidSuffixGuest: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_guest")
            val _columnIndexOfSsidSuffix5: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_5")
            val _columnIndexOfChannel24: Int = getColumnIndexOrThrow(_stmt, "channel_24")
            val _columnIndexOfChannel5: Int = getColumnIndexOrThrow(_stmt, "channel_5")
            val _columnIndexOfChannel24AutoEnabled: Int = getColumnIndexOrThrow(_stmt, "channel_24_auto")
            val _columnIndexOfChannel5AutoEnabled: Int = getColumnIndexOrThrow(_stmt, "channel_5_auto")
            val _columnIndexOfUpnpEnabled: Int = getColumnIndexOrThrow(_stmt, "upnp_enabled")
            val _columnIndexOfBridgeModeEnabled: Int = getColumnIndexOrThrow(_stmt, "bridge_mode_enabled")
            val _columnIndexOfSecurityCode: Int = getColumnIndexOrThrow(_stmt, "security_code")
            val _columnIndexOfIsp: Int = getColumnIndexOrThrow(_stmt, "isp")
            val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
            val _columnIndexOfSoftwareVersion: Int = getColumnIndexOrThrow(_stmt, "software_version")
            val _columnIndexOfWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_enabled")
            val _columnIndexOfBandSteeringEnabled: Int = getColumnIndexOrThrow(_stmt, "band_steering_enabled")
            val _columnIndexOfAxEnabled: Int = getColumnIndexOrThrow(_stmt, "ax_enabled")
            val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_enabled")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_username")
            val _columnIndexOfPassword_1: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_password")
            val _columnIndexOfStatic: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_static")
            val _columnIndexOfStaticIp: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_static_ip")
            val _columnIndexOfNetmask: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_netmask")
            val _columnIndexOfGateway: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_gateway")
            val _columnIndexOfStatic_1: Int = getColumnIndexOrThrow(_stmt, "dns_config_static")
            val _columnIndexOfHostname: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_hostname")
            val _columnIndexOfRouterIp: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_router_ip")
            val _columnIndexOfNetmask_1: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_netmask")
            val _columnIndexOfIpPoolStart: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_start")
            val _columnIndexOfIpPoolEnd: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_end")
            val _columnIndexOfLeaseTime: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_lease_time")
            val _columnIndexOfSlotZero: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot0")
            val _columnIndexOfSlotOne: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot1")
            val _columnIndexOfSlotTwo: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot2")
            val _columnIndexOfBrightness: Int = getColumnIndexOrThrow(_stmt, "ambient_config_brightness")
            val _columnIndexOfEnabled_1: Int = getColumnIndexOrThrow(_stmt, "display_enabled")
            val _columnIndexOfDayBrightnessAmb: Int = getColumnIndexOrThrow(_stmt, "display_day_brightness_amb")
            val _columnIndexOfDayBrightnessInt: Int = getColumnIndexOrThrow(_stmt, "display_day_brightness_int")
            val _columnIndexOfNightBrightnessAmb: Int = getColumnIndexOrThrow(_stmt, "display_night_brightness_amb")
            val _columnIndexOfNightBrightnessInt: Int = getColumnIndexOrThrow(_stmt, "display_night_brightness_int")
            val _columnIndexOfSleepModeStart: Int = getColumnIndexOrThrow(_stmt, "display_sleep_mode_start")
            val _columnIndexOfSleepModeEnd: Int = getColumnIndexOrThrow(_stmt, "display_sleep_mode_end")
            // One map per child table, keyed by `cloud_id`. The first pass seeds them with empty
            // lists, and the fetchers append into those same lists.
            val _collectionDnsServers: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
            val _collectionDhcpStaticAssignments: ArrayMap<String, MutableList<DhcpStaticAssignment>> = ArrayMap<String, MutableList<DhcpStaticAssignment>>()
            val _collectionPortForwardingItems: ArrayMap<String, MutableList<DbPortForwardingItem>> = ArrayMap<String, MutableList<DbPortForwardingItem>>()
            // First pass: only the key is read. The `containsKey` checks ignore repeated keys, so
            // each key gets exactly one list per table.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionDnsServers.containsKey(_tmpKey)) {
                    _collectionDnsServers[_tmpKey] = ArrayList<String>()
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionDhcpStaticAssignments.containsKey(_tmpKey_1)) {
                    _collectionDhcpStaticAssignments[_tmpKey_1] = ArrayList<DhcpStaticAssignment>()
                }
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionPortForwardingItems.containsKey(_tmpKey_2)) {
                    _collectionPortForwardingItems[_tmpKey_2] = ArrayList<DbPortForwardingItem>()
                }
            }
            // Rewind so the rows can be read again once the relations are loaded
            _stmt.reset()
            // The fetchers must run between the two passes: they need the full key set from the
            // first pass, and the second pass reads the lists they fill. Each one prepares and
            // closes its own query on the same connection while the parent statement sits reset.
            this.__fetchRelationshipdns_serversAsappDbDnsConfigServer(_connection, _collectionDnsServers)
            this.__fetchRelationshipdhcp_static_assignmentsAsappDhcpStaticAssignment(_connection, _collectionDhcpStaticAssignments)
            this.__fetchRelationshipport_forwarding_itemsAsappDbPortForwardingItem(_connection, _collectionPortForwardingItems)
            // Second pass: the reset statement starts again from its first row, and each row
            // becomes one result item.
            val _result: MutableList<UsersiteNetworkSettings> = ArrayList<UsersiteNetworkSettings>()
            while (_stmt.step()) {
                val _item: UsersiteNetworkSettings
                val _tmpCloudId: String
                _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpProvisioned: Boolean
                // Integer flags become Booleans by comparison with 0. So 1 reads as true, 0 as
                // false, and any other nonzero value, such as 2, also reads as true.
                _tmpProvisioned = _stmt.getLong(_columnIndexOfProvisioned).toInt() != 0
                val _tmpSsid: String
                _tmpSsid = _stmt.getText(_columnIndexOfSsid)
                val _tmpPassword: String
                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                val _tmpIsStandalone5ghzEnabled: Boolean
                _tmpIsStandalone5ghzEnabled = _stmt.getLong(_columnIndexOfStandalone5ghzEnabled).toInt() != 0
                val _tmpIsGuestEnabled: Boolean
                _tmpIsGuestEnabled = _stmt.getLong(_columnIndexOfGuestEnabled).toInt() != 0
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
                val _tmpIsChannel24AutoEnabled: Boolean
                _tmpIsChannel24AutoEnabled = _stmt.getLong(_columnIndexOfChannel24AutoEnabled).toInt() != 0
                val _tmpIsChannel5AutoEnabled: Boolean
                _tmpIsChannel5AutoEnabled = _stmt.getLong(_columnIndexOfChannel5AutoEnabled).toInt() != 0
                val _tmpIsUpnpEnabled: Boolean
                _tmpIsUpnpEnabled = _stmt.getLong(_columnIndexOfUpnpEnabled).toInt() != 0
                val _tmpIsBridgeModeEnabled: Boolean
                _tmpIsBridgeModeEnabled = _stmt.getLong(_columnIndexOfBridgeModeEnabled).toInt() != 0
                val _tmpSecurityCode: String?
                if (_stmt.isNull(_columnIndexOfSecurityCode)) {
                    _tmpSecurityCode = null
                } else {
                    _tmpSecurityCode = _stmt.getText(_columnIndexOfSecurityCode)
                }
                val _tmpIsp: String?
                if (_stmt.isNull(_columnIndexOfIsp)) {
                    _tmpIsp = null
                } else {
                    _tmpIsp = _stmt.getText(_columnIndexOfIsp)
                }
                val _tmpTimezone: String?
                if (_stmt.isNull(_columnIndexOfTimezone)) {
                    _tmpTimezone = null
                } else {
                    _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
                }
                val _tmpSoftwareVersion: String?
                if (_stmt.isNull(_columnIndexOfSoftwareVersion)) {
                    _tmpSoftwareVersion = null
                } else {
                    _tmpSoftwareVersion = _stmt.getText(_columnIndexOfSoftwareVersion)
                }
                val _tmpIsWifiEnabled: Boolean
                _tmpIsWifiEnabled = _stmt.getLong(_columnIndexOfWifiEnabled).toInt() != 0
                // A NULL column stays null, and a stored value maps to `it != 0`. This restores
                // the three states the adapters write for nullable Booleans.
                val _tmpBandSteeringEnabled: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfBandSteeringEnabled)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfBandSteeringEnabled).toInt()
                }
                _tmpBandSteeringEnabled = _tmp?.let { it != 0 }
                val _tmpAxEnabled: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfAxEnabled)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfAxEnabled).toInt()
                }
                _tmpAxEnabled = _tmp_1?.let { it != 0 }
                // The four non-null sub-objects are rebuilt from their prefixed columns, taking
                // fields in the same order the adapters bind them.
                val _tmpPppoeConfig: DbPppoeConfig
                val _tmpEnabled: Boolean
                _tmpEnabled = _stmt.getLong(_columnIndexOfEnabled).toInt() != 0
                val _tmpUsername: String?
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                }
                val _tmpPassword_1: String?
                if (_stmt.isNull(_columnIndexOfPassword_1)) {
                    _tmpPassword_1 = null
                } else {
                    _tmpPassword_1 = _stmt.getText(_columnIndexOfPassword_1)
                }
                _tmpPppoeConfig = DbPppoeConfig(_tmpEnabled, _tmpUsername, _tmpPassword_1)
                val _tmpWanIpConfig: DbWanIpConfig
                val _tmpStatic: Boolean
                _tmpStatic = _stmt.getLong(_columnIndexOfStatic).toInt() != 0
                val _tmpStaticIp: String?
                if (_stmt.isNull(_columnIndexOfStaticIp)) {
                    _tmpStaticIp = null
                } else {
                    _tmpStaticIp = _stmt.getText(_columnIndexOfStaticIp)
                }
                val _tmpNetmask: String?
                if (_stmt.isNull(_columnIndexOfNetmask)) {
                    _tmpNetmask = null
                } else {
                    _tmpNetmask = _stmt.getText(_columnIndexOfNetmask)
                }
                val _tmpGateway: String?
                if (_stmt.isNull(_columnIndexOfGateway)) {
                    _tmpGateway = null
                } else {
                    _tmpGateway = _stmt.getText(_columnIndexOfGateway)
                }
                _tmpWanIpConfig = DbWanIpConfig(_tmpStatic, _tmpStaticIp, _tmpNetmask, _tmpGateway)
                val _tmpDnsConfig: DbDnsConfig
                val _tmpStatic_1: Boolean
                _tmpStatic_1 = _stmt.getLong(_columnIndexOfStatic_1).toInt() != 0
                _tmpDnsConfig = DbDnsConfig(_tmpStatic_1)
                val _tmpDhcpConfig: DbDhcpConfig
                val _tmpHostname: String?
                if (_stmt.isNull(_columnIndexOfHostname)) {
                    _tmpHostname = null
                } else {
                    _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                }
                val _tmpRouterIp: String
                _tmpRouterIp = _stmt.getText(_columnIndexOfRouterIp)
                val _tmpNetmask_1: String
                _tmpNetmask_1 = _stmt.getText(_columnIndexOfNetmask_1)
                val _tmpIpPoolStart: String
                _tmpIpPoolStart = _stmt.getText(_columnIndexOfIpPoolStart)
                val _tmpIpPoolEnd: String
                _tmpIpPoolEnd = _stmt.getText(_columnIndexOfIpPoolEnd)
                val _tmpLeaseTime: Long
                // The lease time is read as a full Long with no `toInt` narrowing, matching how it
                // was bound.
                _tmpLeaseTime = _stmt.getLong(_columnIndexOfLeaseTime)
                _tmpDhcpConfig = DbDhcpConfig(_tmpHostname, _tmpRouterIp, _tmpNetmask_1, _tmpIpPoolStart, _tmpIpPoolEnd, _tmpLeaseTime)
                // The ambient config becomes null only when all four of its columns are NULL. If
                // any of them holds a value, a full `DbAmbientConfig` is built, with `slot0` read
                // as text and brightness as an integer.
                val _tmpAmbientConfig: DbAmbientConfig?
                if (_stmt.isNull(_columnIndexOfSlotZero) && _stmt.isNull(_columnIndexOfSlotOne) && _stmt.isNull(_columnIndexOfSlotTwo) && _stmt.isNull(_columnIndexOfBrightness)) {
                    _tmpAmbientConfig = null
                } else {
                    val _tmpSlotZero: String
                    _tmpSlotZero = _stmt.getText(_columnIndexOfSlotZero)
                    val _tmpSlotOne: String?
                    if (_stmt.isNull(_columnIndexOfSlotOne)) {
                        _tmpSlotOne = null
                    } else {
                        _tmpSlotOne = _stmt.getText(_columnIndexOfSlotOne)
                    }
                    val _tmpSlotTwo: String?
                    if (_stmt.isNull(_columnIndexOfSlotTwo)) {
                        _tmpSlotTwo = null
                    } else {
                        _tmpSlotTwo = _stmt.getText(_columnIndexOfSlotTwo)
                    }
                    val _tmpBrightness: Int
                    // Brightness is narrowed from Long to Int, which keeps only the low 32 bits.
                    _tmpBrightness = _stmt.getLong(_columnIndexOfBrightness).toInt()
                    _tmpAmbientConfig = DbAmbientConfig(_tmpSlotZero, _tmpSlotOne, _tmpSlotTwo, _tmpBrightness)
                }
                // The display config uses the same all-NULL test across its seven columns. A site
                // written with a null display config round-trips as null, and any stored value
                // yields a full `DisplayConfig`.
                val _tmpDisplayConfig: DisplayConfig?
                if (_stmt.isNull(_columnIndexOfEnabled_1) && _stmt.isNull(_columnIndexOfDayBrightnessAmb) && _stmt.isNull(_columnIndexOfDayBrightnessInt) && _stmt.isNull(_columnIndexOfNightBrightnessAmb) && _stmt.isNull(_columnIndexOfNightBrightnessInt) && _stmt.isNull(_columnIndexOfSleepModeStart) && _stmt.isNull(_columnIndexOfSleepModeEnd)) {
                    _tmpDisplayConfig = null
                } else {
                    val _tmpEnabled_1: Boolean
                    _tmpEnabled_1 = _stmt.getLong(_columnIndexOfEnabled_1).toInt() != 0
                    val _tmpDayBrightnessAmb: Int
                    _tmpDayBrightnessAmb = _stmt.getLong(_columnIndexOfDayBrightnessAmb).toInt()
                    val _tmpDayBrightnessInt: Int
                    _tmpDayBrightnessInt = _stmt.getLong(_columnIndexOfDayBrightnessInt).toInt()
                    val _tmpNightBrightnessAmb: Int
                    _tmpNightBrightnessAmb = _stmt.getLong(_columnIndexOfNightBrightnessAmb).toInt()
                    val _tmpNightBrightnessInt: Int
                    _tmpNightBrightnessInt = _stmt.getLong(_columnIndexOfNightBrightnessInt).toInt()
                    val _tmpSleepModeStart: Long
                    _tmpSleepModeStart = _stmt.getLong(_columnIndexOfSleepModeStart)
                    val _tmpSleepModeEnd: Long
                    _tmpSleepModeEnd = _stmt.getLong(_columnIndexOfSleepModeEnd)
                    _tmpDisplayConfig = DisplayConfig(_tmpEnabled_1, _tmpDayBrightnessAmb, _tmpDayBrightnessInt, _tmpNightBrightnessAmb, _tmpNightBrightnessInt, _tmpSleepModeStart, _tmpSleepModeEnd)
                }
                val _tmpUsersite: DbBaseStarryUsersite
                // The arguments follow the entity's constructor order, which mirrors the column
                // order in the adapters' SQL.
                _tmpUsersite = DbBaseStarryUsersite(_tmpCloudId, _tmpName, _tmpProvisioned, _tmpSsid, _tmpPassword, _tmpIsStandalone5ghzEnabled, _tmpIsGuestEnabled, _tmpGuestPassword, _tmpSsidSuffixGuest, _tmpSsidSuffix5, _tmpChannel24, _tmpChannel5, _tmpIsChannel24AutoEnabled, _tmpIsChannel5AutoEnabled, _tmpIsUpnpEnabled, _tmpIsBridgeModeEnabled, _tmpSecurityCode, _tmpIsp, _tmpTimezone, _tmpSoftwareVersion, _tmpIsWifiEnabled, _tmpBandSteeringEnabled, _tmpAxEnabled, _tmpPppoeConfig, _tmpWanIpConfig, _tmpDnsConfig, _tmpDhcpConfig, _tmpAmbientConfig, _tmpDisplayConfig)
                // `getValue` looks the lists up by the row's `cloud_id`. Every key was seeded in
                // the first pass within the same transaction, so the lookup returns the list the
                // fetchers filled instead of throwing.
                val _tmpCollection: MutableList<String> = _collectionDnsServers.getValue(_stmt.getText(_columnIndexOfCloudId))
                val _tmpCollection_1: MutableList<DhcpStaticAssignment> = _collectionDhcpStaticAssignments.getValue(_stmt.getText(_columnIndexOfCloudId))
                val _tmpCollection_2: MutableList<DbPortForwardingItem> = _collectionPortForwardingItems.getValue(_stmt.getText(_columnIndexOfCloudId))
                // The settings object is filled by assignment after construction, pairing the
                // parent entity with its three child lists.
                _item = UsersiteNetworkSettings()
                _item.usersite = _tmpUsersite
                _item.dnsServers = _tmpCollection
                _item.dhcpAssignments = _tmpCollection_1
                _item.portForwardingItems = _tmpCollection_2
                _result.add(_item)
            }
            // Items appear in the order SQLite returned the rows, since the query has no ORDER BY.
            _result
        } finally {
            // Closes the parent statement whether mapping succeeds or throws. Each fetcher closes
            // its own statements.
            _stmt.close()
        }
    }

    /**
     * Loads the `usersites` row with the given `cloud_id` plus its three child lists, or returns
     * null when no row matches. It uses the same two-pass pattern as `clearLocal`, inside a
     * read-only transaction.
     */
    public override suspend fun lookupOne(cloudId: String): UsersiteNetworkSettings? = performSuspending(database, isReadOnly = true, inTransaction = true) { _connection ->
        val _stmtSql: String = "SELECT * FROM usersites WHERE cloud_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
            var _argIndex: Int = 1
            // The id is bound once, before both passes. SQLite's `reset` rewinds a statement but
            // keeps its bound values, so the second pass runs the same WHERE clause.
            _stmt.bindText(_argIndex, cloudId)
            val _columnIndexOfCloudId: Int = getColumnIndexOrThrow(_stmt, "cloud_id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfProvisioned: Int = getColumnIndexOrThrow(_stmt, "provisioned")
            val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
            val _columnIndexOfStandalone5ghzEnabled: Int = getColumnIndexOrThrow(_stmt, "standalone_5ghz_enabled")
            val _columnIndexOfGuestEnabled: Int = getColumnIndexOrThrow(_stmt, "guest_enabled")
            val _columnIndexOfGuestPassword: Int = getColumnIndexOrThrow(_stmt, "guest_password")
            val _columnIndexOfSsidSuffixGuest: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_guest")
            val _columnIndexOfSsidSuffix5: Int = getColumnIndexOrThrow(_stmt, "ssid_suffix_5")
            val _columnIndexOfChannel24: Int = getColumnIndexOrThrow(_stmt, "channel_24")
            val _columnIndexOfChannel5: Int = getColumnIndexOrThrow(_stmt, "channel_5")
            val _columnIndexOfChannel24AutoEnabled: Int = getColumnIndexOrThrow(_stmt, "channel_24_auto")
            val _columnIndexOfChannel5AutoEnabled: Int = getColumnIndexOrThrow(_stmt, "channel_5_auto")
            val _columnIndexOfUpnpEnabled: Int = getColumnIndexOrThrow(_stmt, "upnp_enabled")
            val _columnIndexOfBridgeModeEnabled: Int = getColumnIndexOrThrow(_stmt, "bridge_mode_enabled")
            val _columnIndexOfSecurityCode: Int = getColumnIndexOrThrow(_stmt, "security_code")
            val _columnIndexOfIsp: Int = getColumnIndexOrThrow(_stmt, "isp")
            val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
            val _columnIndexOfSoftwareVersion: Int = getColumnIndexOrThrow(_stmt, "software_version")
            val _columnIndexOfWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_enabled")
            val _columnIndexOfBandSteeringEnabled: Int = getColumnIndexOrThrow(_stmt, "band_steering_enabled")
            val _columnIndexOfAxEnabled: Int = getColumnIndexOrThrow(_stmt, "ax_enabled")
            val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_enabled")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_username")
            val _columnIndexOfPassword_1: Int = getColumnIndexOrThrow(_stmt, "pppoe_config_password")
            val _columnIndexOfStatic: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_static")
            val _columnIndexOfStaticIp: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_static_ip")
            val _columnIndexOfNetmask: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_netmask")
            val _columnIndexOfGateway: Int = getColumnIndexOrThrow(_stmt, "wan_ip_config_gateway")
            val _columnIndexOfStatic_1: Int = getColumnIndexOrThrow(_stmt, "dns_config_static")
            val _columnIndexOfHostname: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_hostname")
            val _columnIndexOfRouterIp: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_router_ip")
            val _columnIndexOfNetmask_1: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_netmask")
            val _columnIndexOfIpPoolStart: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_start")
            val _columnIndexOfIpPoolEnd: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_ip_pool_end")
            val _columnIndexOfLeaseTime: Int = getColumnIndexOrThrow(_stmt, "dhcp_config_lease_time")
            val _columnIndexOfSlotZero: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot0")
            val _columnIndexOfSlotOne: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot1")
            val _columnIndexOfSlotTwo: Int = getColumnIndexOrThrow(_stmt, "ambient_config_slot2")
            val _columnIndexOfBrightness: Int = getColumnIndexOrThrow(_stmt, "ambient_config_brightness")
            val _columnIndexOfEnabled_1: Int = getColumnIndexOrThrow(_stmt, "display_enabled")
            val _columnIndexOfDayBrightnessAmb: Int = getColumnIndexOrThrow(_stmt, "display_day_brightness_amb")
            val _columnIndexOfDayBrightnessInt: Int = getColumnIndexOrThrow(_stmt, "display_day_brightness_int")
            val _columnIndexOfNightBrightnessAmb: Int = getColumnIndexOrThrow(_stmt, "display_night_brightness_amb")
            val _columnIndexOfNightBrightnessInt: Int = getColumnIndexOrThrow(_stmt, "display_night_brightness_int")
            val _columnIndexOfSleepModeStart: Int = getColumnIndexOrThrow(_stmt, "display_sleep_mode_start")
            val _columnIndexOfSleepModeEnd: Int = getColumnIndexOrThrow(_stmt, "display_sleep_mode_end")
            val _collectionDnsServers: ArrayMap<String, MutableList<String>> = ArrayMap<String, MutableList<String>>()
            val _collectionDhcpStaticAssignments: ArrayMap<String, MutableList<DhcpStaticAssignment>> = ArrayMap<String, MutableList<DhcpStaticAssignment>>()
            val _collectionPortForwardingItems: ArrayMap<String, MutableList<DbPortForwardingItem>> = ArrayMap<String, MutableList<DbPortForwardingItem>>()
            // Collects a key for each matching row. If several rows share the id, each gets its
            // lists, even though only the first row is returned.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionDnsServers.containsKey(_tmpKey)) {
                    _collectionDnsServers[_tmpKey] = ArrayList<String>()
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionDhcpStaticAssignments.containsKey(_tmpKey_1)) {
                    _collectionDhcpStaticAssignments[_tmpKey_1] = ArrayList<DhcpStaticAssignment>()
                }
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfCloudId)
                if (!_collectionPortForwardingItems.containsKey(_tmpKey_2)) {
                    _collectionPortForwardingItems[_tmpKey_2] = ArrayList<DbPortForwardingItem>()
                }
            }
            // Rewind so the rows can be read again once the relations are loaded
            _stmt.reset()
            // Child rows are fetched for every collected key before the parent row is rebuilt, as
            // in `clearLocal`.
            this.__fetchRelationshipdns_serversAsappDbDnsConfigServer(_connection, _collectionDnsServers)
            this.__fetchRelationshipdhcp_static_assignmentsAsappDhcpStaticAssignment(_connection, _collectionDhcpStaticAssignments)
            this.__fetchRelationshipport_forwarding_itemsAsappDbPortForwardingItem(_connection, _collectionPortForwardingItems)
            // Only the first matching row after the rewind is mapped. If there is none, the result
            // is null and the seeded lists are dropped.
            val _result: UsersiteNetworkSettings?
            if (_stmt.step()) {
                // Row mapping matches `clearLocal`'s second pass: the same `isNull` checks, the
                // same nonzero-means-true flag conversion, and the same all-NULL tests for the
                // optional ambient and display configs.
                val _item: UsersiteNetworkSettings
                val _tmpCloudId: String
                _tmpCloudId = _stmt.getText(_columnIndexOfCloudId)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpProvisioned: Boolean
                _tmpProvisioned = _stmt.getLong(_columnIndexOfProvisioned).toInt() != 0
                val _tmpSsid: String
                _tmpSsid = _stmt.getText(_columnIndexOfSsid)
                val _tmpPassword: String
                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
                val _tmpIsStandalone5ghzEnabled: Boolean
                _tmpIsStandalone5ghzEnabled = _stmt.getLong(_columnIndexOfStandalone5ghzEnabled).toInt() != 0
                val _tmpIsGuestEnabled: Boolean
                _tmpIsGuestEnabled = _stmt.getLong(_columnIndexOfGuestEnabled).toInt() != 0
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
                val _tmpIsChannel24AutoEnabled: Boolean
                _tmpIsChannel24AutoEnabled = _stmt.getLong(_columnIndexOfChannel24AutoEnabled).toInt() != 0
                val _tmpIsChannel5AutoEnabled: Boolean
                _tmpIsChannel5AutoEnabled = _stmt.getLong(_columnIndexOfChannel5AutoEnabled).toInt() != 0
                val _tmpIsUpnpEnabled: Boolean
                _tmpIsUpnpEnabled = _stmt.getLong(_columnIndexOfUpnpEnabled).toInt() != 0
                val _tmpIsBridgeModeEnabled: Boolean
                _tmpIsBridgeModeEnabled = _stmt.getLong(_columnIndexOfBridgeModeEnabled).toInt() != 0
                val _tmpSecurityCode: String?
                if (_stmt.isNull(_columnIndexOfSecurityCode)) {
                    _tmpSecurityCode = null
                } else {
                    _tmpSecurityCode = _stmt.getText(_columnIndexOfSecurityCode)
                }
                val _tmpIsp: String?
                if (_stmt.isNull(_columnIndexOfIsp)) {
                    _tmpIsp = null
                } else {
                    _tmpIsp = _stmt.getText(_columnIndexOfIsp)
                }
                val _tmpTimezone: String?
                if (_stmt.isNull(_columnIndexOfTimezone)) {
                    _tmpTimezone = null
                } else {
                    _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
                }
                val _tmpSoftwareVersion: String?
                if (_stmt.isNull(_columnIndexOfSoftwareVersion)) {
                    _tmpSoftwareVersion = null
                } else {
                    _tmpSoftwareVersion = _stmt.getText(_columnIndexOfSoftwareVersion)
                }
                val _tmpIsWifiEnabled: Boolean
                _tmpIsWifiEnabled = _stmt.getLong(_columnIndexOfWifiEnabled).toInt() != 0
                val _tmpBandSteeringEnabled: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfBandSteeringEnabled)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfBandSteeringEnabled).toInt()
                }
                _tmpBandSteeringEnabled = _tmp?.let { it != 0 }
                val _tmpAxEnabled: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfAxEnabled)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfAxEnabled).toInt()
                }
                _tmpAxEnabled = _tmp_1?.let { it != 0 }
                val _tmpPppoeConfig: DbPppoeConfig
                val _tmpEnabled: Boolean
                _tmpEnabled = _stmt.getLong(_columnIndexOfEnabled).toInt() != 0
                val _tmpUsername: String?
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                }
                val _tmpPassword_1: String?
                if (_stmt.isNull(_columnIndexOfPassword_1)) {
                    _tmpPassword_1 = null
                } else {
                    _tmpPassword_1 = _stmt.getText(_columnIndexOfPassword_1)
                }
                _tmpPppoeConfig = DbPppoeConfig(_tmpEnabled, _tmpUsername, _tmpPassword_1)
                val _tmpWanIpConfig: DbWanIpConfig
                val _tmpStatic: Boolean
                _tmpStatic = _stmt.getLong(_columnIndexOfStatic).toInt() != 0
                val _tmpStaticIp: String?
                if (_stmt.isNull(_columnIndexOfStaticIp)) {
                    _tmpStaticIp = null
                } else {
                    _tmpStaticIp = _stmt.getText(_columnIndexOfStaticIp)
                }
                val _tmpNetmask: String?
                if (_stmt.isNull(_columnIndexOfNetmask)) {
                    _tmpNetmask = null
                } else {
                    _tmpNetmask = _stmt.getText(_columnIndexOfNetmask)
                }
                val _tmpGateway: String?
                if (_stmt.isNull(_columnIndexOfGateway)) {
                    _tmpGateway = null
                } else {
                    _tmpGateway = _stmt.getText(_columnIndexOfGateway)
                }
                _tmpWanIpConfig = DbWanIpConfig(_tmpStatic, _tmpStaticIp, _tmpNetmask, _tmpGateway)
                val _tmpDnsConfig: DbDnsConfig
                val _tmpStatic_1: Boolean
                _tmpStatic_1 = _stmt.getLong(_columnIndexOfStatic_1).toInt() != 0
                _tmpDnsConfig = DbDnsConfig(_tmpStatic_1)
                val _tmpDhcpConfig: DbDhcpConfig
                val _tmpHostname: String?
                if (_stmt.isNull(_columnIndexOfHostname)) {
                    _tmpHostname = null
                } else {
                    _tmpHostname = _stmt.getText(_columnIndexOfHostname)
                }
                val _tmpRouterIp: String
                _tmpRouterIp = _stmt.getText(_columnIndexOfRouterIp)
                val _tmpNetmask_1: String
                _tmpNetmask_1 = _stmt.getText(_columnIndexOfNetmask_1)
                val _tmpIpPoolStart: String
                _tmpIpPoolStart = _stmt.getText(_columnIndexOfIpPoolStart)
                val _tmpIpPoolEnd: String
                _tmpIpPoolEnd = _stmt.getText(_columnIndexOfIpPoolEnd)
                val _tmpLeaseTime: Long
                _tmpLeaseTime = _stmt.getLong(_columnIndexOfLeaseTime)
                _tmpDhcpConfig = DbDhcpConfig(_tmpHostname, _tmpRouterIp, _tmpNetmask_1, _tmpIpPoolStart, _tmpIpPoolEnd, _tmpLeaseTime)
                // As in `clearLocal`, the ambient config is null only when all four of its columns
                // are NULL.
                val _tmpAmbientConfig: DbAmbientConfig?
                if (_stmt.isNull(_columnIndexOfSlotZero) && _stmt.isNull(_columnIndexOfSlotOne) && _stmt.isNull(_columnIndexOfSlotTwo) && _stmt.isNull(_columnIndexOfBrightness)) {
                    _tmpAmbientConfig = null
                } else {
                    val _tmpSlotZero: String
                    _tmpSlotZero = _stmt.getText(_columnIndexOfSlotZero)
                    val _tmpSlotOne: String?
                    if (_stmt.isNull(_columnIndexOfSlotOne)) {
                        _tmpSlotOne = null
                    } else {
                        _tmpSlotOne = _stmt.getText(_columnIndexOfSlotOne)
                    }
                    val _tmpSlotTwo: String?
                    if (_stmt.isNull(_columnIndexOfSlotTwo)) {
                        _tmpSlotTwo = null
                    } else {
                        _tmpSlotTwo = _stmt.getText(_columnIndexOfSlotTwo)
                    }
                    val _tmpBrightness: Int
                    _tmpBrightness = _stmt.getLong(_columnIndexOfBrightness).toInt()
                    _tmpAmbientConfig = DbAmbientConfig(_tmpSlotZero, _tmpSlotOne, _tmpSlotTwo, _tmpBrightness)
                }
                // As in `clearLocal`, the display config is null only when all seven of its
                // columns are NULL.
                val _tmpDisplayConfig: DisplayConfig?
                if (_stmt.isNull(_columnIndexOfEnabled_1) && _stmt.isNull(_columnIndexOfDayBrightnessAmb) && _stmt.isNull(_columnIndexOfDayBrightnessInt) && _stmt.isNull(_columnIndexOfNightBrightnessAmb) && _stmt.isNull(_columnIndexOfNightBrightnessInt) && _stmt.isNull(_columnIndexOfSleepModeStart) && _stmt.isNull(_columnIndexOfSleepModeEnd)) {
                    _tmpDisplayConfig = null
                } else {
                    val _tmpEnabled_1: Boolean
                    _tmpEnabled_1 = _stmt.getLong(_columnIndexOfEnabled_1).toInt() != 0
                    val _tmpDayBrightnessAmb: Int
                    _tmpDayBrightnessAmb = _stmt.getLong(_columnIndexOfDayBrightnessAmb).toInt()
                    val _tmpDayBrightnessInt: Int
                    _tmpDayBrightnessInt = _stmt.getLong(_columnIndexOfDayBrightnessInt).toInt()
                    val _tmpNightBrightnessAmb: Int
                    _tmpNightBrightnessAmb = _stmt.getLong(_columnIndexOfNightBrightnessAmb).toInt()
                    val _tmpNightBrightnessInt: Int
                    _tmpNightBrightnessInt = _stmt.getLong(_columnIndexOfNightBrightnessInt).toInt()
                    val _tmpSleepModeStart: Long
                    _tmpSleepModeStart = _stmt.getLong(_columnIndexOfSleepModeStart)
                    val _tmpSleepModeEnd: Long
                    _tmpSleepModeEnd = _stmt.getLong(_columnIndexOfSleepModeEnd)
                    _tmpDisplayConfig = DisplayConfig(_tmpEnabled_1, _tmpDayBrightnessAmb, _tmpDayBrightnessInt, _tmpNightBrightnessAmb, _tmpNightBrightnessInt, _tmpSleepModeStart, _tmpSleepModeEnd)
                }
                val _tmpUsersite: DbBaseStarryUsersite
                _tmpUsersite = DbBaseStarryUsersite(_tmpCloudId, _tmpName, _tmpProvisioned, _tmpSsid, _tmpPassword, _tmpIsStandalone5ghzEnabled, _tmpIsGuestEnabled, _tmpGuestPassword, _tmpSsidSuffixGuest, _tmpSsidSuffix5, _tmpChannel24, _tmpChannel5, _tmpIsChannel24AutoEnabled, _tmpIsChannel5AutoEnabled, _tmpIsUpnpEnabled, _tmpIsBridgeModeEnabled, _tmpSecurityCode, _tmpIsp, _tmpTimezone, _tmpSoftwareVersion, _tmpIsWifiEnabled, _tmpBandSteeringEnabled, _tmpAxEnabled, _tmpPppoeConfig, _tmpWanIpConfig, _tmpDnsConfig, _tmpDhcpConfig, _tmpAmbientConfig, _tmpDisplayConfig)
                // These lists were seeded for this id in the first pass and filled by the
                // fetchers, so `getValue` finds them.
                val _tmpCollection: MutableList<String> = _collectionDnsServers.getValue(_stmt.getText(_columnIndexOfCloudId))
                val _tmpCollection_1: MutableList<DhcpStaticAssignment> = _collectionDhcpStaticAssignments.getValue(_stmt.getText(_columnIndexOfCloudId))
                val _tmpCollection_2: MutableList<DbPortForwardingItem> = _collectionPortForwardingItems.getValue(_stmt.getText(_columnIndexOfCloudId))
                _item = UsersiteNetworkSettings()
                _item.usersite = _tmpUsersite
                _item.dnsServers = _tmpCollection
                _item.dhcpAssignments = _tmpCollection_1
                _item.portForwardingItems = _tmpCollection_2
                _result = _item
            } else {
                // When no row has `cloudId`, callers get null rather than a settings object with
                // empty fields.
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the superclass `syncItem` inside one Room transaction. The `performSuspending` calls it
     * reaches on this database join that transaction, so its writes commit together, or roll back
     * together if it throws.
     */
    public override suspend fun syncItem(item: UsersiteNetworkSettings) {
        performInTransactionSuspending(database) {
            super.syncItem(item)
        }
    }

    /**
     * Applies the same transactional wrapper to a list. One transaction spans the whole superclass
     * call, so a failure partway through leaves none of that call's writes committed.
     */
    public override suspend fun syncItems(items: List<UsersiteNetworkSettings>) {
        performInTransactionSuspending(database) {
            super.syncItems(items)
        }
    }

    /**
     * Wraps the superclass `syncBatches` in one transaction, as `syncItems` does. Any batching it
     * performs happens inside that single transaction.
     */
    public override suspend fun syncBatches(items: List<UsersiteNetworkSettings>) {
        performInTransactionSuspending(database) {
            super.syncBatches(items)
        }
    }

    /**
     * Inserts each DHCP static assignment in the list through its adapter in a write transaction.
     * An empty list inserts nothing, and a constraint violation raises an error from the INSERT OR
     * ABORT statement.
     */
    protected override suspend fun insertAll(items: List<DhcpStaticAssignment>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            this.dhcpStaticAssignmentInsertAdapter.insert(_connection, items)
        }
    }

    /**
     * Inserts each DNS server row through `dnsServerInsertAdapter` using INSERT OR ABORT. Existing
     * rows are not modified, so pair this with `updateKey` to replace one site's server list.
     */
    protected override suspend fun updateAll(items: List<DbDnsConfigServer>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            this.dnsServerInsertAdapter.insert(_connection, items)
        }
    }

    /**
     * Inserts each port forwarding item through `portForwardingItemInsertAdapter`. Nothing is
     * deleted here; `deleteKey` is the method that clears this table for a site.
     */
    protected override suspend fun deleteAll(items: List<DbPortForwardingItem>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            this.portForwardingItemInsertAdapter.insert(_connection, items)
        }
    }

    /**
     * Writes the site's parent row using INSERT OR REPLACE, so a row that conflicts on a unique
     * column is replaced instead of failing. Only `usersites` is written; the child tables are
     * filled by the three list inserts.
     */
    protected override suspend fun prepareSource(item: DbBaseStarryUsersite) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            this.usersiteInsertAdapter.insert(_connection, item)
        }
    }
}
