/*
 * Stores device configuration rows (DbCpeConfig) in the db_cpe_config table through Room's
 * connection-based API. A write goes through a prebuilt insert adapter that binds 35 entity fields
 * into fixed placeholder positions. A read resolves every column by name and rebuilds each row
 * into a DbCpeConfig: SQL NULL becomes Kotlin null, and stored integers become booleans by
 * comparing them with zero. Each suspend method opens its own connection through
 * performSuspending, with flags that choose a read-only connection or a write transaction.
 * replaceAll is the exception: it wraps the inherited replaceAll so that every call made inside it
 * shares one transaction.
 */
package app.sync

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cloud.model.DbCpeConfig
import kotlin.reflect.KClass

/**
 * Implements the abstract operations of AppointmentListTransaction against a single RoomDatabase.
 * All SQL runs on connections that __db hands to the lambdas below, so the class itself holds no
 * connection or cursor between calls.
 */
class CpeConfigDao(private val __db: RoomDatabase) : AppointmentListTransaction() {
    /**
     * Built once in init and reused by insertAll for every batch; the INSERT text it holds is
     * prepared on each connection it is given.
     */
    private val __insertAdapterOfDbCpeConfig: EntityInsertAdapter<DbCpeConfig>

    private val __deleteAdapterOfDbCpeConfig: EntityDeleteOrUpdateAdapter<DbCpeConfig>

    private val __updateAdapterOfDbCpeConfig: EntityDeleteOrUpdateAdapter<DbCpeConfig>

    /**
     * The adapters are assigned here rather than at their declarations, so each val is written
     * exactly once before any method of the class can run.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        this.__insertAdapterOfDbCpeConfig = object : EntityInsertAdapter<DbCpeConfig>() {
            // The 35 placeholders follow the column list one-for-one, and bind below must fill
            // them in the same order. nullif(?, 0) turns a databaseId of 0 into SQL NULL and
            // passes any other id through unchanged. For example, id 0 is written as NULL and
            // leaves the key to whatever the table assigns for a missing value, while id 5 is
            // written as 5. OR REPLACE means a new row that collides on a unique or primary key
            // (such as an existing db_id 5) first removes the old row instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `db_cpe_config` (`db_id`,`wifi_ssid_1`,`wifi_ssid_2`,`wifi_ssid_3`,`wifi_ssid_4`,`wifi_ssid_7`,`wifi_password_1`,`wifi_password_2`,`wifi_password_3`,`wifi_password_4`,`wifi_password_7`,`wifi_security_mode_1`,`wifi_security_mode_2`,`wifi_security_mode_3`,`wifi_security_mode_7`,`wifi_ssid_enabled_2`,`wifi_ssid_enabled_3`,`wifi_ssid_enabled_4`,`wifi_ssid_enabled_6`,`wifi_ssid_enabled_7`,`wifi_radio_channel_1`,`wifi_radio_channel_2`,`wifi_radio_channel_auto_1`,`wifi_radio_channel_auto_2`,`wifi_radio_ieee80211h_enabled`,`wifi_radio_operating_standards_1`,`wifi_radio_operating_standards_2`,`device_info_hardware_version`,`device_info_software_version`,`wifi_radio_zyxel_dfs_enabled_2`,`wifi_radio_zyxel_wireless_mode_1`,`wifi_radio_zyxel_wireless_mode_2`,`nat_zyxel_sip_alg`,`nat_zyxel_pptp_alg`,`wifi_zyxel_one_ssid_enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binding indexes are 1-based and run in a fixed pattern. Index 1 is the id. Index 2
            // is the first SSID. Indexes 3 to 15 are nullable texts. Indexes 16 to 20 are SSID
            // flags. Indexes 21 and 22 are channel numbers. Indexes 23 to 25 are radio flags.
            // Indexes 26 to 29 are nullable texts. Index 30 is a flag, indexes 31 and 32 are
            // nullable texts, and indexes 33 to 35 are flags. Adding a column means inserting it
            // at the same position here, in the SQL text and in load.
            protected override fun bind(statement: SQLiteStatement, entity: DbCpeConfig) {
                statement.bindLong(1, entity.databaseId.toLong())
                // wifiSsid1 is bound with no null branch because load reads it back as a non-null
                // String; every other text field may be null.
                statement.bindText(2, entity.wifiSsid1)
                // Copying the property into a local lets Kotlin smart-cast it after the null
                // check; a null value is stored as SQL NULL, not as an empty string.
                val _tmpWifiSsid2: String? = entity.wifiSsid2
                if (_tmpWifiSsid2 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWifiSsid2)
                }
                val _tmpWifiSsid3: String? = entity.wifiSsid3
                if (_tmpWifiSsid3 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWifiSsid3)
                }
                val _tmpWifiSsid4: String? = entity.wifiSsid4
                if (_tmpWifiSsid4 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpWifiSsid4)
                }
                val _tmpWifiSsid7: String? = entity.wifiSsid7
                if (_tmpWifiSsid7 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpWifiSsid7)
                }
                // Passphrases for access points 1, 2, 3, 4 and 7 occupy indexes 7 to 11, in that
                // order; there is no slot for other access point numbers.
                val _tmpWifiAccessPoint1SecurityKeyPassphrase: String? = entity.wifiAccessPoint1SecurityKeyPassphrase
                if (_tmpWifiAccessPoint1SecurityKeyPassphrase == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpWifiAccessPoint1SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint2SecurityKeyPassphrase: String? = entity.wifiAccessPoint2SecurityKeyPassphrase
                if (_tmpWifiAccessPoint2SecurityKeyPassphrase == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpWifiAccessPoint2SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint3SecurityKeyPassphrase: String? = entity.wifiAccessPoint3SecurityKeyPassphrase
                if (_tmpWifiAccessPoint3SecurityKeyPassphrase == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpWifiAccessPoint3SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint4SecurityKeyPassphrase: String? = entity.wifiAccessPoint4SecurityKeyPassphrase
                if (_tmpWifiAccessPoint4SecurityKeyPassphrase == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpWifiAccessPoint4SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint7SecurityKeyPassphrase: String? = entity.wifiAccessPoint7SecurityKeyPassphrase
                if (_tmpWifiAccessPoint7SecurityKeyPassphrase == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpWifiAccessPoint7SecurityKeyPassphrase)
                }
                // Security modes exist only for access points 1, 2, 3 and 7, so indexes 12 to 15
                // do not line up with the passphrase numbering above.
                val _tmpWifiAccessPoint1SecurityMode: String? = entity.wifiAccessPoint1SecurityMode
                if (_tmpWifiAccessPoint1SecurityMode == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpWifiAccessPoint1SecurityMode)
                }
                val _tmpWifiAccessPoint2SecurityMode: String? = entity.wifiAccessPoint2SecurityMode
                if (_tmpWifiAccessPoint2SecurityMode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpWifiAccessPoint2SecurityMode)
                }
                val _tmpWifiAccessPoint3SecurityMode: String? = entity.wifiAccessPoint3SecurityMode
                if (_tmpWifiAccessPoint3SecurityMode == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpWifiAccessPoint3SecurityMode)
                }
                val _tmpWifiAccessPoint7SecurityMode: String? = entity.wifiAccessPoint7SecurityMode
                if (_tmpWifiAccessPoint7SecurityMode == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpWifiAccessPoint7SecurityMode)
                }
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; load turns any non-zero value back into true.
                val _tmp: Int = if (entity.wifiSsid2Enabled) 1 else 0
                statement.bindLong(16, _tmp.toLong())
                val _tmp_1: Int = if (entity.wifiSsid3Enabled) 1 else 0
                statement.bindLong(17, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.wifiSsid4Enabled) 1 else 0
                statement.bindLong(18, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.wifiSsid6Enabled) 1 else 0
                statement.bindLong(19, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.wifiSsid7Enabled) 1 else 0
                statement.bindLong(20, _tmp_4.toLong())
                // Channel numbers are Ints widened to Long for bindLong, so no value is lost on
                // the way in.
                statement.bindLong(21, entity.wifiRadio1Channel.toLong())
                statement.bindLong(22, entity.wifiRadio2Channel.toLong())
                val _tmp_5: Int = if (entity.wifiRadio1AutoChannelEnabled) 1 else 0
                statement.bindLong(23, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.wifiRadio2AutoChannelEnabled) 1 else 0
                statement.bindLong(24, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.wifiRadio2Ieee80211hEnabled) 1 else 0
                statement.bindLong(25, _tmp_7.toLong())
                val _tmpWifiRadio1OperatingStandards: String? = entity.wifiRadio1OperatingStandards
                if (_tmpWifiRadio1OperatingStandards == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpWifiRadio1OperatingStandards)
                }
                val _tmpWifiRadio2OperatingStandards: String? = entity.wifiRadio2OperatingStandards
                if (_tmpWifiRadio2OperatingStandards == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpWifiRadio2OperatingStandards)
                }
                val _tmpDeviceInfoHardwareVersion: String? = entity.deviceInfoHardwareVersion
                if (_tmpDeviceInfoHardwareVersion == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpDeviceInfoHardwareVersion)
                }
                val _tmpDeviceInfoSoftwareVersion: String? = entity.deviceInfoSoftwareVersion
                if (_tmpDeviceInfoSoftwareVersion == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpDeviceInfoSoftwareVersion)
                }
                // This flag sits between the version strings and the two wireless-mode strings, so
                // it takes index 30 and pushes those strings to 31 and 32.
                val _tmp_8: Int = if (entity.wifiRadios2ZyxelDfsChannelEnabled) 1 else 0
                statement.bindLong(30, _tmp_8.toLong())
                val _tmpWifiRadio1ZyxelWirelessMode: String? = entity.wifiRadio1ZyxelWirelessMode
                if (_tmpWifiRadio1ZyxelWirelessMode == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmpWifiRadio1ZyxelWirelessMode)
                }
                val _tmpWifiRadio2ZyxelWirelessMode: String? = entity.wifiRadio2ZyxelWirelessMode
                if (_tmpWifiRadio2ZyxelWirelessMode == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpWifiRadio2ZyxelWirelessMode)
                }
                val _tmp_9: Int = if (entity.natZyxelSipAlg) 1 else 0
                statement.bindLong(33, _tmp_9.toLong())
                val _tmp_10: Int = if (entity.natZyxelPptpAlg) 1 else 0
                statement.bindLong(34, _tmp_10.toLong())
                // The last bound index is 35, which matches the 35 placeholders in createQuery;
                // binding fewer would leave a parameter unset.
                val _tmp_11: Int = if (entity.wifiZyxelOneSsidEnabled) 1 else 0
                statement.bindLong(35, _tmp_11.toLong())
            }
        }
        this.__deleteAdapterOfDbCpeConfig = object : EntityDeleteOrUpdateAdapter<DbCpeConfig>() {
            protected override fun createQuery(): String = "DELETE FROM `db_cpe_config` WHERE `db_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbCpeConfig) {
                statement.bindLong(1, entity.databaseId.toLong())
            }
        }
        this.__updateAdapterOfDbCpeConfig = object : EntityDeleteOrUpdateAdapter<DbCpeConfig>() {
            protected override fun createQuery(): String = "UPDATE OR REPLACE `db_cpe_config` SET `db_id` = ?,`wifi_ssid_1` = ?,`wifi_ssid_2` = ?,`wifi_ssid_3` = ?,`wifi_ssid_4` = ?,`wifi_ssid_7` = ?,`wifi_password_1` = ?,`wifi_password_2` = ?,`wifi_password_3` = ?,`wifi_password_4` = ?,`wifi_password_7` = ?,`wifi_security_mode_1` = ?,`wifi_security_mode_2` = ?,`wifi_security_mode_3` = ?,`wifi_security_mode_7` = ?,`wifi_ssid_enabled_2` = ?,`wifi_ssid_enabled_3` = ?,`wifi_ssid_enabled_4` = ?,`wifi_ssid_enabled_6` = ?,`wifi_ssid_enabled_7` = ?,`wifi_radio_channel_1` = ?,`wifi_radio_channel_2` = ?,`wifi_radio_channel_auto_1` = ?,`wifi_radio_channel_auto_2` = ?,`wifi_radio_ieee80211h_enabled` = ?,`wifi_radio_operating_standards_1` = ?,`wifi_radio_operating_standards_2` = ?,`device_info_hardware_version` = ?,`device_info_software_version` = ?,`wifi_radio_zyxel_dfs_enabled_2` = ?,`wifi_radio_zyxel_wireless_mode_1` = ?,`wifi_radio_zyxel_wireless_mode_2` = ?,`nat_zyxel_sip_alg` = ?,`nat_zyxel_pptp_alg` = ?,`wifi_zyxel_one_ssid_enabled` = ? WHERE `db_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbCpeConfig) {
                statement.bindLong(1, entity.databaseId.toLong())
                statement.bindText(2, entity.wifiSsid1)
                val _tmpWifiSsid2: String? = entity.wifiSsid2
                if (_tmpWifiSsid2 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWifiSsid2)
                }
                val _tmpWifiSsid3: String? = entity.wifiSsid3
                if (_tmpWifiSsid3 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWifiSsid3)
                }
                val _tmpWifiSsid4: String? = entity.wifiSsid4
                if (_tmpWifiSsid4 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpWifiSsid4)
                }
                val _tmpWifiSsid7: String? = entity.wifiSsid7
                if (_tmpWifiSsid7 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpWifiSsid7)
                }
                val _tmpWifiAccessPoint1SecurityKeyPassphrase: String? = entity.wifiAccessPoint1SecurityKeyPassphrase
                if (_tmpWifiAccessPoint1SecurityKeyPassphrase == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpWifiAccessPoint1SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint2SecurityKeyPassphrase: String? = entity.wifiAccessPoint2SecurityKeyPassphrase
                if (_tmpWifiAccessPoint2SecurityKeyPassphrase == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpWifiAccessPoint2SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint3SecurityKeyPassphrase: String? = entity.wifiAccessPoint3SecurityKeyPassphrase
                if (_tmpWifiAccessPoint3SecurityKeyPassphrase == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpWifiAccessPoint3SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint4SecurityKeyPassphrase: String? = entity.wifiAccessPoint4SecurityKeyPassphrase
                if (_tmpWifiAccessPoint4SecurityKeyPassphrase == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpWifiAccessPoint4SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint7SecurityKeyPassphrase: String? = entity.wifiAccessPoint7SecurityKeyPassphrase
                if (_tmpWifiAccessPoint7SecurityKeyPassphrase == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpWifiAccessPoint7SecurityKeyPassphrase)
                }
                val _tmpWifiAccessPoint1SecurityMode: String? = entity.wifiAccessPoint1SecurityMode
                if (_tmpWifiAccessPoint1SecurityMode == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpWifiAccessPoint1SecurityMode)
                }
                val _tmpWifiAccessPoint2SecurityMode: String? = entity.wifiAccessPoint2SecurityMode
                if (_tmpWifiAccessPoint2SecurityMode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpWifiAccessPoint2SecurityMode)
                }
                val _tmpWifiAccessPoint3SecurityMode: String? = entity.wifiAccessPoint3SecurityMode
                if (_tmpWifiAccessPoint3SecurityMode == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpWifiAccessPoint3SecurityMode)
                }
                val _tmpWifiAccessPoint7SecurityMode: String? = entity.wifiAccessPoint7SecurityMode
                if (_tmpWifiAccessPoint7SecurityMode == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpWifiAccessPoint7SecurityMode)
                }
                val _tmp: Int = if (entity.wifiSsid2Enabled) 1 else 0
                statement.bindLong(16, _tmp.toLong())
                val _tmp_1: Int = if (entity.wifiSsid3Enabled) 1 else 0
                statement.bindLong(17, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.wifiSsid4Enabled) 1 else 0
                statement.bindLong(18, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.wifiSsid6Enabled) 1 else 0
                statement.bindLong(19, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.wifiSsid7Enabled) 1 else 0
                statement.bindLong(20, _tmp_4.toLong())
                statement.bindLong(21, entity.wifiRadio1Channel.toLong())
                statement.bindLong(22, entity.wifiRadio2Channel.toLong())
                val _tmp_5: Int = if (entity.wifiRadio1AutoChannelEnabled) 1 else 0
                statement.bindLong(23, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.wifiRadio2AutoChannelEnabled) 1 else 0
                statement.bindLong(24, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.wifiRadio2Ieee80211hEnabled) 1 else 0
                statement.bindLong(25, _tmp_7.toLong())
                val _tmpWifiRadio1OperatingStandards: String? = entity.wifiRadio1OperatingStandards
                if (_tmpWifiRadio1OperatingStandards == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpWifiRadio1OperatingStandards)
                }
                val _tmpWifiRadio2OperatingStandards: String? = entity.wifiRadio2OperatingStandards
                if (_tmpWifiRadio2OperatingStandards == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpWifiRadio2OperatingStandards)
                }
                val _tmpDeviceInfoHardwareVersion: String? = entity.deviceInfoHardwareVersion
                if (_tmpDeviceInfoHardwareVersion == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpDeviceInfoHardwareVersion)
                }
                val _tmpDeviceInfoSoftwareVersion: String? = entity.deviceInfoSoftwareVersion
                if (_tmpDeviceInfoSoftwareVersion == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpDeviceInfoSoftwareVersion)
                }
                val _tmp_8: Int = if (entity.wifiRadios2ZyxelDfsChannelEnabled) 1 else 0
                statement.bindLong(30, _tmp_8.toLong())
                val _tmpWifiRadio1ZyxelWirelessMode: String? = entity.wifiRadio1ZyxelWirelessMode
                if (_tmpWifiRadio1ZyxelWirelessMode == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmpWifiRadio1ZyxelWirelessMode)
                }
                val _tmpWifiRadio2ZyxelWirelessMode: String? = entity.wifiRadio2ZyxelWirelessMode
                if (_tmpWifiRadio2ZyxelWirelessMode == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpWifiRadio2ZyxelWirelessMode)
                }
                val _tmp_9: Int = if (entity.natZyxelSipAlg) 1 else 0
                statement.bindLong(33, _tmp_9.toLong())
                val _tmp_10: Int = if (entity.natZyxelPptpAlg) 1 else 0
                statement.bindLong(34, _tmp_10.toLong())
                val _tmp_11: Int = if (entity.wifiZyxelOneSsidEnabled) 1 else 0
                statement.bindLong(35, _tmp_11.toLong())
                statement.bindLong(36, entity.databaseId.toLong())
            }
        }
    }

    /**
     * The flags passed are isReadOnly = false and inTransaction = true, so the delete runs inside
     * a write transaction. The finally block closes the prepared statement even if step throws.
     */
    override suspend fun deleteAll() {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM db_cpe_config"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the whole DELETE with no WHERE clause, so it removes every
                // row; an empty table is left unchanged and raises no error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flags passed are isReadOnly = true and inTransaction = false, so the read uses a
     * read-only connection without opening a transaction. With no ORDER BY, rows come back in
     * whatever order SQLite returns them, and an empty table yields an empty list.
     */
    override suspend fun load(): List<DbCpeConfig> {
        val _sql: String = "SELECT * FROM db_cpe_config"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indexes are resolved by name once, before the row loop.
                // getColumnIndexOrThrow fails at once if a column is missing from the result,
                // rather than reading the wrong column silently.
                val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "db_id")
                val _columnIndexOfWifiSsid1: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_1")
                val _columnIndexOfWifiSsid2: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_2")
                val _columnIndexOfWifiSsid3: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_3")
                val _columnIndexOfWifiSsid4: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_4")
                val _columnIndexOfWifiSsid7: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_7")
                val _columnIndexOfWifiAccessPoint1SecurityKeyPassphrase: Int = getColumnIndexOrThrow(_stmt, "wifi_password_1")
                val _columnIndexOfWifiAccessPoint2SecurityKeyPassphrase: Int = getColumnIndexOrThrow(_stmt, "wifi_password_2")
                val _columnIndexOfWifiAccessPoint3SecurityKeyPassphrase: Int = getColumnIndexOrThrow(_stmt, "wifi_password_3")
                val _columnIndexOfWifiAccessPoint4SecurityKeyPassphrase: Int = getColumnIndexOrThrow(_stmt, "wifi_password_4")
                val _columnIndexOfWifiAccessPoint7SecurityKeyPassphrase: Int = getColumnIndexOrThrow(_stmt, "wifi_password_7")
                val _columnIndexOfWifiAccessPoint1SecurityMode: Int = getColumnIndexOrThrow(_stmt, "wifi_security_mode_1")
                val _columnIndexOfWifiAccessPoint2SecurityMode: Int = getColumnIndexOrThrow(_stmt, "wifi_security_mode_2")
                val _columnIndexOfWifiAccessPoint3SecurityMode: Int = getColumnIndexOrThrow(_stmt, "wifi_security_mode_3")
                val _columnIndexOfWifiAccessPoint7SecurityMode: Int = getColumnIndexOrThrow(_stmt, "wifi_security_mode_7")
                val _columnIndexOfWifiSsid2Enabled: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_enabled_2")
                val _columnIndexOfWifiSsid3Enabled: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_enabled_3")
                val _columnIndexOfWifiSsid4Enabled: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_enabled_4")
                val _columnIndexOfWifiSsid6Enabled: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_enabled_6")
                val _columnIndexOfWifiSsid7Enabled: Int = getColumnIndexOrThrow(_stmt, "wifi_ssid_enabled_7")
                val _columnIndexOfWifiRadio1Channel: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_channel_1")
                val _columnIndexOfWifiRadio2Channel: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_channel_2")
                val _columnIndexOfWifiRadio1AutoChannelEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_channel_auto_1")
                val _columnIndexOfWifiRadio2AutoChannelEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_channel_auto_2")
                val _columnIndexOfWifiRadio2Ieee80211hEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_ieee80211h_enabled")
                val _columnIndexOfWifiRadio1OperatingStandards: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_operating_standards_1")
                val _columnIndexOfWifiRadio2OperatingStandards: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_operating_standards_2")
                val _columnIndexOfDeviceInfoHardwareVersion: Int = getColumnIndexOrThrow(_stmt, "device_info_hardware_version")
                val _columnIndexOfDeviceInfoSoftwareVersion: Int = getColumnIndexOrThrow(_stmt, "device_info_software_version")
                val _columnIndexOfWifiRadios2ZyxelDfsChannelEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_zyxel_dfs_enabled_2")
                val _columnIndexOfWifiRadio1ZyxelWirelessMode: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_zyxel_wireless_mode_1")
                val _columnIndexOfWifiRadio2ZyxelWirelessMode: Int = getColumnIndexOrThrow(_stmt, "wifi_radio_zyxel_wireless_mode_2")
                val _columnIndexOfNatZyxelSipAlg: Int = getColumnIndexOrThrow(_stmt, "nat_zyxel_sip_alg")
                val _columnIndexOfNatZyxelPptpAlg: Int = getColumnIndexOrThrow(_stmt, "nat_zyxel_pptp_alg")
                val _columnIndexOfWifiZyxelOneSsidEnabled: Int = getColumnIndexOrThrow(_stmt, "wifi_zyxel_one_ssid_enabled")
                val _result: MutableList<DbCpeConfig> = ArrayList<DbCpeConfig>()
                // Each step moves to the next row and returns false after the last one, so the
                // loop builds exactly one DbCpeConfig per row.
                while (_stmt.step()) {
                    val _item: DbCpeConfig
                    val _tmpId: Int
                    // The id is read as a Long and narrowed to Int, which keeps only the low 32
                    // bits; ids up to Int.MAX_VALUE come back unchanged.
                    _tmpId = _stmt.getLong(_columnIndexOfDatabaseId).toInt()
                    val _tmpWifiSsid1: String
                    // wifiSsid1 is read with no isNull check, which matches the insert side
                    // binding it as non-null text.
                    _tmpWifiSsid1 = _stmt.getText(_columnIndexOfWifiSsid1)
                    val _tmpWifiSsid2: String?
                    if (_stmt.isNull(_columnIndexOfWifiSsid2)) {
                        _tmpWifiSsid2 = null
                    } else {
                        _tmpWifiSsid2 = _stmt.getText(_columnIndexOfWifiSsid2)
                    }
                    val _tmpWifiSsid3: String?
                    if (_stmt.isNull(_columnIndexOfWifiSsid3)) {
                        _tmpWifiSsid3 = null
                    } else {
                        _tmpWifiSsid3 = _stmt.getText(_columnIndexOfWifiSsid3)
                    }
                    val _tmpWifiSsid4: String?
                    if (_stmt.isNull(_columnIndexOfWifiSsid4)) {
                        _tmpWifiSsid4 = null
                    } else {
                        _tmpWifiSsid4 = _stmt.getText(_columnIndexOfWifiSsid4)
                    }
                    val _tmpWifiSsid7: String?
                    if (_stmt.isNull(_columnIndexOfWifiSsid7)) {
                        _tmpWifiSsid7 = null
                    } else {
                        _tmpWifiSsid7 = _stmt.getText(_columnIndexOfWifiSsid7)
                    }
                    val _tmpWifiAccessPoint1SecurityKeyPassphrase: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint1SecurityKeyPassphrase)) {
                        _tmpWifiAccessPoint1SecurityKeyPassphrase = null
                    } else {
                        _tmpWifiAccessPoint1SecurityKeyPassphrase = _stmt.getText(_columnIndexOfWifiAccessPoint1SecurityKeyPassphrase)
                    }
                    val _tmpWifiAccessPoint2SecurityKeyPassphrase: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint2SecurityKeyPassphrase)) {
                        _tmpWifiAccessPoint2SecurityKeyPassphrase = null
                    } else {
                        _tmpWifiAccessPoint2SecurityKeyPassphrase = _stmt.getText(_columnIndexOfWifiAccessPoint2SecurityKeyPassphrase)
                    }
                    val _tmpWifiAccessPoint3SecurityKeyPassphrase: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint3SecurityKeyPassphrase)) {
                        _tmpWifiAccessPoint3SecurityKeyPassphrase = null
                    } else {
                        _tmpWifiAccessPoint3SecurityKeyPassphrase = _stmt.getText(_columnIndexOfWifiAccessPoint3SecurityKeyPassphrase)
                    }
                    val _tmpWifiAccessPoint4SecurityKeyPassphrase: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint4SecurityKeyPassphrase)) {
                        _tmpWifiAccessPoint4SecurityKeyPassphrase = null
                    } else {
                        _tmpWifiAccessPoint4SecurityKeyPassphrase = _stmt.getText(_columnIndexOfWifiAccessPoint4SecurityKeyPassphrase)
                    }
                    val _tmpWifiAccessPoint7SecurityKeyPassphrase: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint7SecurityKeyPassphrase)) {
                        _tmpWifiAccessPoint7SecurityKeyPassphrase = null
                    } else {
                        _tmpWifiAccessPoint7SecurityKeyPassphrase = _stmt.getText(_columnIndexOfWifiAccessPoint7SecurityKeyPassphrase)
                    }
                    val _tmpWifiAccessPoint1SecurityMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint1SecurityMode)) {
                        _tmpWifiAccessPoint1SecurityMode = null
                    } else {
                        _tmpWifiAccessPoint1SecurityMode = _stmt.getText(_columnIndexOfWifiAccessPoint1SecurityMode)
                    }
                    val _tmpWifiAccessPoint2SecurityMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint2SecurityMode)) {
                        _tmpWifiAccessPoint2SecurityMode = null
                    } else {
                        _tmpWifiAccessPoint2SecurityMode = _stmt.getText(_columnIndexOfWifiAccessPoint2SecurityMode)
                    }
                    val _tmpWifiAccessPoint3SecurityMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint3SecurityMode)) {
                        _tmpWifiAccessPoint3SecurityMode = null
                    } else {
                        _tmpWifiAccessPoint3SecurityMode = _stmt.getText(_columnIndexOfWifiAccessPoint3SecurityMode)
                    }
                    val _tmpWifiAccessPoint7SecurityMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiAccessPoint7SecurityMode)) {
                        _tmpWifiAccessPoint7SecurityMode = null
                    } else {
                        _tmpWifiAccessPoint7SecurityMode = _stmt.getText(_columnIndexOfWifiAccessPoint7SecurityMode)
                    }
                    val _tmpWifiSsid2Enabled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfWifiSsid2Enabled).toInt()
                    // Any non-zero value counts as true: a stored 1 or 2 gives true, and only 0
                    // gives false.
                    _tmpWifiSsid2Enabled = _tmp != 0
                    val _tmpWifiSsid3Enabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWifiSsid3Enabled).toInt()
                    _tmpWifiSsid3Enabled = _tmp_1 != 0
                    val _tmpWifiSsid4Enabled: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfWifiSsid4Enabled).toInt()
                    _tmpWifiSsid4Enabled = _tmp_2 != 0
                    val _tmpWifiSsid6Enabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfWifiSsid6Enabled).toInt()
                    _tmpWifiSsid6Enabled = _tmp_3 != 0
                    val _tmpWifiSsid7Enabled: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfWifiSsid7Enabled).toInt()
                    _tmpWifiSsid7Enabled = _tmp_4 != 0
                    val _tmpWifiRadio1Channel: Int
                    // Channel numbers come back as plain Ints and are not checked against any
                    // range.
                    _tmpWifiRadio1Channel = _stmt.getLong(_columnIndexOfWifiRadio1Channel).toInt()
                    val _tmpWifiRadio2Channel: Int
                    _tmpWifiRadio2Channel = _stmt.getLong(_columnIndexOfWifiRadio2Channel).toInt()
                    val _tmpWifiRadio1AutoChannelEnabled: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfWifiRadio1AutoChannelEnabled).toInt()
                    _tmpWifiRadio1AutoChannelEnabled = _tmp_5 != 0
                    val _tmpWifiRadio2AutoChannelEnabled: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfWifiRadio2AutoChannelEnabled).toInt()
                    _tmpWifiRadio2AutoChannelEnabled = _tmp_6 != 0
                    val _tmpWifiRadio2Ieee80211hEnabled: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfWifiRadio2Ieee80211hEnabled).toInt()
                    _tmpWifiRadio2Ieee80211hEnabled = _tmp_7 != 0
                    val _tmpWifiRadio1OperatingStandards: String?
                    if (_stmt.isNull(_columnIndexOfWifiRadio1OperatingStandards)) {
                        _tmpWifiRadio1OperatingStandards = null
                    } else {
                        _tmpWifiRadio1OperatingStandards = _stmt.getText(_columnIndexOfWifiRadio1OperatingStandards)
                    }
                    val _tmpWifiRadio2OperatingStandards: String?
                    if (_stmt.isNull(_columnIndexOfWifiRadio2OperatingStandards)) {
                        _tmpWifiRadio2OperatingStandards = null
                    } else {
                        _tmpWifiRadio2OperatingStandards = _stmt.getText(_columnIndexOfWifiRadio2OperatingStandards)
                    }
                    val _tmpDeviceInfoHardwareVersion: String?
                    if (_stmt.isNull(_columnIndexOfDeviceInfoHardwareVersion)) {
                        _tmpDeviceInfoHardwareVersion = null
                    } else {
                        _tmpDeviceInfoHardwareVersion = _stmt.getText(_columnIndexOfDeviceInfoHardwareVersion)
                    }
                    val _tmpDeviceInfoSoftwareVersion: String?
                    if (_stmt.isNull(_columnIndexOfDeviceInfoSoftwareVersion)) {
                        _tmpDeviceInfoSoftwareVersion = null
                    } else {
                        _tmpDeviceInfoSoftwareVersion = _stmt.getText(_columnIndexOfDeviceInfoSoftwareVersion)
                    }
                    val _tmpWifiRadios2ZyxelDfsChannelEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfWifiRadios2ZyxelDfsChannelEnabled).toInt()
                    _tmpWifiRadios2ZyxelDfsChannelEnabled = _tmp_8 != 0
                    val _tmpWifiRadio1ZyxelWirelessMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiRadio1ZyxelWirelessMode)) {
                        _tmpWifiRadio1ZyxelWirelessMode = null
                    } else {
                        _tmpWifiRadio1ZyxelWirelessMode = _stmt.getText(_columnIndexOfWifiRadio1ZyxelWirelessMode)
                    }
                    val _tmpWifiRadio2ZyxelWirelessMode: String?
                    if (_stmt.isNull(_columnIndexOfWifiRadio2ZyxelWirelessMode)) {
                        _tmpWifiRadio2ZyxelWirelessMode = null
                    } else {
                        _tmpWifiRadio2ZyxelWirelessMode = _stmt.getText(_columnIndexOfWifiRadio2ZyxelWirelessMode)
                    }
                    val _tmpNatZyxelSipAlg: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfNatZyxelSipAlg).toInt()
                    _tmpNatZyxelSipAlg = _tmp_9 != 0
                    val _tmpNatZyxelPptpAlg: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfNatZyxelPptpAlg).toInt()
                    _tmpNatZyxelPptpAlg = _tmp_10 != 0
                    val _tmpWifiZyxelOneSsidEnabled: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfWifiZyxelOneSsidEnabled).toInt()
                    _tmpWifiZyxelOneSsidEnabled = _tmp_11 != 0
                    // The arguments are positional, so their order must match the DbCpeConfig
                    // constructor exactly. This order also matches the column order used by the
                    // insert adapter.
                    _item = DbCpeConfig(_tmpId,_tmpWifiSsid1,_tmpWifiSsid2,_tmpWifiSsid3,_tmpWifiSsid4,_tmpWifiSsid7,_tmpWifiAccessPoint1SecurityKeyPassphrase,_tmpWifiAccessPoint2SecurityKeyPassphrase,_tmpWifiAccessPoint3SecurityKeyPassphrase,_tmpWifiAccessPoint4SecurityKeyPassphrase,_tmpWifiAccessPoint7SecurityKeyPassphrase,_tmpWifiAccessPoint1SecurityMode,_tmpWifiAccessPoint2SecurityMode,_tmpWifiAccessPoint3SecurityMode,_tmpWifiAccessPoint7SecurityMode,_tmpWifiSsid2Enabled,_tmpWifiSsid3Enabled,_tmpWifiSsid4Enabled,_tmpWifiSsid6Enabled,_tmpWifiSsid7Enabled,_tmpWifiRadio1Channel,_tmpWifiRadio2Channel,_tmpWifiRadio1AutoChannelEnabled,_tmpWifiRadio2AutoChannelEnabled,_tmpWifiRadio2Ieee80211hEnabled,_tmpWifiRadio1OperatingStandards,_tmpWifiRadio2OperatingStandards,_tmpDeviceInfoHardwareVersion,_tmpDeviceInfoSoftwareVersion,_tmpWifiRadios2ZyxelDfsChannelEnabled,_tmpWifiRadio1ZyxelWirelessMode,_tmpWifiRadio2ZyxelWirelessMode,_tmpNatZyxelSipAlg,_tmpNatZyxelPptpAlg,_tmpWifiZyxelOneSsidEnabled)
                    _result.add(_item)
                }
                // The labelled return hands the list out of the lambda, and the finally block
                // still closes the statement before performSuspending returns.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The whole list is written inside one write transaction. The adapter prepares its INSERT once
     * and binds and steps it once per element, so an exception part-way through leaves none of the
     * batch committed. An empty list writes nothing.
     */
    override suspend fun insertAll(list: List<DbCpeConfig>) {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            this@CpeConfigDao.__insertAdapterOfDbCpeConfig.insert(_connection, list)
        }
    }

    /**
     * performInTransactionSuspending runs the inherited replaceAll inside one transaction. Every
     * DAO call it makes therefore commits together, or rolls back together if it throws.
     */
    override suspend fun replaceAll(list: List<DbCpeConfig>) = performInTransactionSuspending(__db) {
        super.replaceAll(list)
    }

    public companion object {
        /**
         * Every field maps directly to TEXT or INTEGER through the binding code above, so no type
         * converters are required.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
