/*
 * Implements the StarryDatabase contract on Room. It hands out one lazily built DAO per accessor,
 * names the tables for clearing and change tracking, and supplies the automatic migrations.
 * Through its open delegate it creates, drops and validates a 19-table SQLite schema at version
 * 21. Each time a connection opens, foreign key enforcement is switched on before change tracking
 * starts, so deleting a row from restrictions, usersites, services or tomahawk_usersite cascades
 * to its child rows. Several places name the same 19 tables and must change together: the lists in
 * clearAllTables, createInvalidationTracker and dropAllTables, the CREATE statements, and the
 * expected TableInfo blocks in onValidateSchema.
 */
package com.norrovex.quasar

import app.cloud.model.DbTomahawkSettings
import app.res.AddIs5GhzEnabledColumn
import app.res.AddSipPptpAlgColumns
import app.res.AddWifiSecurityModeColumns
import app.res.CreateCpeConfigTable
import app.sync.AccountRepository
import app.sync.AppointmentDaoImpl
import app.sync.AppointmentListTransaction
import app.sync.AppointmentSyncTransaction
import app.sync.CpeConfigDao
import app.sync.CpeConfigRepository
import app.sync.DeviceDao
import app.sync.DeviceRepository
import app.sync.EquipmentDao
import app.sync.GroupDao
import app.sync.ReplicaSync
import app.sync.RestrictionDaoImpl
import app.sync.ServiceDao
import app.sync.SettingsDao
import app.sync.SourceSync
import app.sync.SyncRepository
import app.sync.UnitDaoImpl
import app.sync.UnitDataSource
import app.sync.UserSiteDaoImpl
import app.sync.UsersiteDao
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * The annotation silences warnings about name shadowing, unchecked casts and deprecated calls for
 * the whole class. Removing it brings those warnings back but does not change what the class does
 * at run time.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class StarryDatabase_Impl : StarryDatabase() {
    /**
     * Each DAO field is a Kotlin lazy in its default synchronized mode. The instance is built on
     * the first read of .value and is given this database, so its queries run here. Every later
     * read returns the same instance, and a DAO nobody asks for is never built.
     */
    private val _deviceDao = lazy { DeviceDao(this) }
    private val _restrictionDaoImpl = lazy { RestrictionDaoImpl(this) }
    /**
     * _userSiteDaoImpl and _usersiteDao are separate lazies of two different classes. They are
     * handed out by different accessors, tomahawkDhcpDao and tomahawkUsersiteDao, and registered
     * under different keys in getRequiredTypeConverterClasses.
     */
    private val _userSiteDaoImpl = lazy { UserSiteDaoImpl(this) }
    private val _usersiteDao = lazy { UsersiteDao(this) }
    private val _serviceDao = lazy { ServiceDao(this) }
    private val _unitDaoImpl = lazy { UnitDaoImpl(this) }
    private val _settingsDao = lazy { SettingsDao(this) }
    private val _appointmentDaoImpl = lazy { AppointmentDaoImpl(this) }
    private val _equipmentDao = lazy { EquipmentDao(this) }
    /**
     * Each of the ten lazies is read by exactly one accessor below. Each of their classes also
     * appears exactly once as a converter source in getRequiredTypeConverterClasses, under the
     * same interface its accessor casts to.
     */
    private val _cpeConfigDao = lazy { CpeConfigDao(this) }

    /**
     * Go by the field, not by the method name: this returns the AppointmentDaoImpl instance cast
     * to UnitDataSource. The cast is checked at run time on every call, so a class that does not
     * implement the interface would throw ClassCastException on first use. The lazy underneath is
     * still built only once.
     */
    override fun usersiteDao(): UnitDataSource = _appointmentDaoImpl.value as UnitDataSource

    /**
     * Returns the CpeConfigDao instance typed as AppointmentListTransaction. That is the same key
     * under which CpeConfigDao's converters are registered at the end of the class.
     */
    override fun unitDao(): AppointmentListTransaction = _cpeConfigDao.value as AppointmentListTransaction

    /**
     * Returns the DeviceDao instance as CpeConfigRepository. getRequiredTypeConverterClasses pairs
     * DeviceDao with this same interface, so the two places must be changed together.
     */
    override fun portForwardingDao(): CpeConfigRepository = _deviceDao.value as CpeConfigRepository

    /**
     * Returns the EquipmentDao instance typed as SyncRepository, the key EquipmentDao's converters
     * are listed under.
     */
    override fun equipmentDao(): SyncRepository = _equipmentDao.value as SyncRepository

    /**
     * Returns the RestrictionDaoImpl instance typed as SourceSync, matching the SourceSync entry
     * in the converter map.
     */
    override fun appointmentDao(): SourceSync = _restrictionDaoImpl.value as SourceSync

    /**
     * Returns the ServiceDao instance typed as DeviceRepository, matching the DeviceRepository
     * entry in the converter map.
     */
    override fun tomahawkSettingsDao(): DeviceRepository = _serviceDao.value as DeviceRepository

    /**
     * This is the only accessor without a cast. The SettingsDao instance is returned directly as
     * GroupDao<DbTomahawkSettings>, so the type is checked when the code is built rather than at
     * run time.
     */
    override fun cpeConfigDao(): GroupDao<DbTomahawkSettings> = _settingsDao.value

    /**
     * Returns the UsersiteDao instance typed as AppointmentSyncTransaction, matching that
     * interface's entry in the converter map.
     */
    override fun tomahawkUsersiteDao(): AppointmentSyncTransaction = _usersiteDao.value as AppointmentSyncTransaction

    /**
     * Returns the UserSiteDaoImpl instance typed as ReplicaSync, matching that interface's entry
     * in the converter map.
     */
    override fun tomahawkDhcpDao(): ReplicaSync = _userSiteDaoImpl.value as ReplicaSync

    /**
     * Returns the UnitDaoImpl instance typed as AccountRepository, matching that interface's entry
     * in the converter map.
     */
    override fun tomahawkPortForwardingDao(): AccountRepository = _unitDaoImpl.value as AccountRepository

    /**
     * Empties every table in one transaction. Foreign keys are on, so child rows go with their
     * parents.
     */
    override fun clearAllTables() {
        // The true flag tells the base class that the schema declares foreign keys, which it must
        // account for while emptying tables. The names that follow are the same 19 tables created
        // below, and a table left off this list keeps its rows. room_master_table is not named, so
        // the stored identity hash survives a clear.
        super.performClear(true, "devices", "restrictions", "restricted_macs", "restricted_services", "usersites",
                "dhcp_static_assignments", "dns_servers", "port_forwarding_items", "services", "service_domains",
                "units", "tomahawk_settings", "tomahawk_usersite", "tomahawk_dhcp_static_assignments",
                "tomahawk_dns_servers", "tomahawk_port_forwarding_items", "appointments", "equipment", "db_cpe_config")
    }

    /**
     * Builds the automatic migrations, each from its no-argument constructor. The
     * autoMigrationSpecs map is never read. That matches getRequiredAutoMigrationSpecClasses
     * returning an empty set, since no migration here takes a spec instance from outside.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Room picks each migration by its start and end version numbers, not by its place in this
        // list. Whatever these steps change, they must leave every table exactly as
        // onValidateSchema expects, or opening a migrated database is rejected.
        val list = mutableListOf<Migration>()
        list.add(CreateCpeConfigTable())
        list.add(AddIs5GhzEnabledColumn())
        list.add(AddSipPptpAlgColumns())
        // Migration19To20 is constructed and added like the other entries. Its result is subject
        // to the same schema check once all steps have run.
        list.add(Migration19To20())
        list.add(AddWifiSecurityModeColumns())
        return list
    }

    /**
     * Registers the 19 tables that observers may watch. A write to any of them lets the tracker
     * tell every query that reads that table to refresh.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Stays empty, so the tracker maps no table name onto another for tracking purposes.
        val pendingQueries = mutableMapOf<String, String>()
        // Also stays empty, so no view is registered and every observed name must be one of the
        // real tables listed below.
        val clauses = mutableMapOf<String, Set<String>>()
        // The table list is the same, in the same order, as the one in clearAllTables. A table
        // added to the schema but left off here is unknown to the tracker, and observers cannot
        // watch it.
        return InvalidationTracker(this, pendingQueries, clauses, "devices", "restrictions", "restricted_macs",
                "restricted_services", "usersites", "dhcp_static_assignments", "dns_servers",
                "port_forwarding_items", "services", "service_domains", "units", "tomahawk_settings",
                "tomahawk_usersite", "tomahawk_dhcp_static_assignments", "tomahawk_dns_servers",
                "tomahawk_port_forwarding_items", "appointments", "equipment", "db_cpe_config")
    }

    /**
     * The delegate receives schema version 21 and two hash literals. The first literal is the
     * exact string that createAllTables writes into room_master_table. On open, Room compares the
     * stored hash with the expected one to decide whether the file matches this schema, so the two
     * literals must stay identical.
     */
    override fun createOpenDelegate(): androidx.room.RoomOpenDelegate = object : androidx.room.RoomOpenDelegate(21, "0dbfa21250938e533aee780e87fefbe4", "0de06cd4d57c27e3eaae5ac85473bed9") {
                // Creates the full schema and records the identity hash.
                override fun createAllTables(connection: androidx.sqlite.SQLiteConnection) {
                    // devices is keyed by cloud_id alone. Apart from cloud_id and mac, the only
                    // NOT NULL columns are wireless and paused; every descriptive column may be
                    // null.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`cloud_id` TEXT NOT NULL, `mac` TEXT NOT NULL, `name` TEXT, `hostname` TEXT, `wireless` INTEGER NOT NULL, `manufacturer` TEXT, `category` TEXT, `category_auto` TEXT, `ip_address` TEXT, `paused` INTEGER NOT NULL, PRIMARY KEY(`cloud_id`))")
                    // The unique index acts as a second key. A row whose mac already exists
                    // violates the index even if its cloud_id differs, so such an insert raises a
                    // constraint conflict.
                    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_mac` ON `devices` (`mac`)")
                    // Every column of restrictions except name and type is NOT NULL. That covers
                    // the two time columns, enabled, one column per weekday and the three content
                    // filter columns.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `restrictions` (`cloud_id` TEXT NOT NULL, `name` TEXT, `start_time_min` INTEGER NOT NULL, `end_time_min` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT, `sunday` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `google_safe_search` INTEGER NOT NULL, `youtube_restricted` INTEGER NOT NULL, `explicit_content_filter` INTEGER NOT NULL, PRIMARY KEY(`cloud_id`))")
                    // restricted_macs links a mac to a restriction, and the pair is the key. A mac
                    // may sit under several restrictions, but only once under each. Deleting the
                    // restriction removes its links through ON DELETE CASCADE. mac has no foreign
                    // key to devices, so a link can name a mac with no device row.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `restricted_macs` (`mac` TEXT NOT NULL, `restriction_id` TEXT NOT NULL, PRIMARY KEY(`mac`, `restriction_id`), FOREIGN KEY(`restriction_id`) REFERENCES `restrictions`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Same shape as restricted_macs, with service_id in place of mac. service_id
                    // is not tied to services by a foreign key; only restriction_id is.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `restricted_services` (`service_id` TEXT NOT NULL, `restriction_id` TEXT NOT NULL, PRIMARY KEY(`service_id`, `restriction_id`), FOREIGN KEY(`restriction_id`) REFERENCES `restrictions`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // usersites is keyed by cloud_id and declares no foreign keys of its own. It
                    // is the parent of dhcp_static_assignments, dns_servers and
                    // port_forwarding_items. band_steering_enabled, ax_enabled,
                    // ambient_config_brightness and the display columns are nullable integers, so
                    // null there is kept apart from 0.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `usersites` (`cloud_id` TEXT NOT NULL, `name` TEXT, `provisioned` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `password` TEXT NOT NULL, `standalone_5ghz_enabled` INTEGER NOT NULL, `guest_enabled` INTEGER NOT NULL, `guest_password` TEXT, `ssid_suffix_guest` TEXT, `ssid_suffix_5` TEXT, `channel_24` INTEGER NOT NULL, `channel_5` INTEGER NOT NULL, `channel_24_auto` INTEGER NOT NULL, `channel_5_auto` INTEGER NOT NULL, `upnp_enabled` INTEGER NOT NULL, `bridge_mode_enabled` INTEGER NOT NULL, `security_code` TEXT, `isp` TEXT, `timezone` TEXT, `software_version` TEXT, `wifi_enabled` INTEGER NOT NULL, `band_steering_enabled` INTEGER, `ax_enabled` INTEGER, `pppoe_config_enabled` INTEGER NOT NULL, `pppoe_config_username` TEXT, `pppoe_config_password` TEXT, `wan_ip_config_static` INTEGER NOT NULL, `wan_ip_config_static_ip` TEXT, `wan_ip_config_netmask` TEXT, `wan_ip_config_gateway` TEXT, `dns_config_static` INTEGER NOT NULL, `dhcp_config_hostname` TEXT, `dhcp_config_router_ip` TEXT NOT NULL, `dhcp_config_netmask` TEXT NOT NULL, `dhcp_config_ip_pool_start` TEXT NOT NULL, `dhcp_config_ip_pool_end` TEXT NOT NULL, `dhcp_config_lease_time` INTEGER NOT NULL, `ambient_config_slot0` TEXT, `ambient_config_slot1` TEXT, `ambient_config_slot2` TEXT, `ambient_config_brightness` INTEGER, `display_enabled` INTEGER, `display_day_brightness_amb` INTEGER, `display_day_brightness_int` INTEGER, `display_night_brightness_amb` INTEGER, `display_night_brightness_int` INTEGER, `display_sleep_mode_start` INTEGER, `display_sleep_mode_end` INTEGER, PRIMARY KEY(`cloud_id`))")
                    // All three columns form the key. A usersite may pair one mac with several
                    // addresses, or one address with several macs, but may not store the same
                    // triple twice. Rows vanish with their usersite.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `dhcp_static_assignments` (`usersite_id` TEXT NOT NULL, `mac_address` TEXT NOT NULL, `ip_address` TEXT NOT NULL, PRIMARY KEY(`usersite_id`, `mac_address`, `ip_address`), FOREIGN KEY(`usersite_id`) REFERENCES `usersites`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Each usersite lists a given server string at most once. Its rows cascade
                    // away when the usersite row is deleted.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `dns_servers` (`usersite_id` TEXT NOT NULL, `server` TEXT NOT NULL, PRIMARY KEY(`usersite_id`, `server`), FOREIGN KEY(`usersite_id`) REFERENCES `usersites`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // The key is (usersite_id, local_ip_address, port), and protocol is not part
                    // of it. Two rules for the same usersite, local address and port that differ
                    // only in protocol therefore collide. name and port_range are the only
                    // nullable columns.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `port_forwarding_items` (`usersite_id` TEXT NOT NULL, `name` TEXT, `port` INTEGER NOT NULL, `port_range` INTEGER, `local_ip_address` TEXT NOT NULL, `local_port` INTEGER NOT NULL, `protocol` TEXT NOT NULL, PRIMARY KEY(`usersite_id`, `local_ip_address`, `port`), FOREIGN KEY(`usersite_id`) REFERENCES `usersites`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // services requires only cloud_id and name. description, icon and user_id may
                    // be null, and no foreign key ties user_id to another table.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `services` (`cloud_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `icon` TEXT, `user_id` TEXT, PRIMARY KEY(`cloud_id`))")
                    // A service lists each domain once. Deleting the service row removes its
                    // domains through the cascade.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `service_domains` (`service_id` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`service_id`, `domain`), FOREIGN KEY(`service_id`) REFERENCES `services`(`cloud_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // usersite_id is nullable and has no foreign key. A unit can point at no
                    // usersite, or at one that is not stored. serial, secret and type are
                    // required.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `units` (`cloud_id` TEXT NOT NULL, `serial` TEXT NOT NULL, `secret` TEXT NOT NULL, `usersite_id` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`cloud_id`))")
                    // A non-unique index on usersite_id. Many units may share a usersite, and many
                    // may hold null, while lookups by usersite avoid a full scan.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_units_usersite_id` ON `units` (`usersite_id`)")
                    // serial is the key here, and cloud_id is an ordinary nullable column.
                    // five_GHz_enabled, guest_enabled and wifi_enabled have TEXT affinity, while
                    // same-named columns in usersites are INTEGER, so their values do not carry
                    // across between the two tables without conversion.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_settings` (`serial` TEXT NOT NULL, `cloud_id` TEXT, `user_id` TEXT, `updated` INTEGER, `five_GHz_enabled` TEXT, `guest_enabled` TEXT, `lan_ip` TEXT NOT NULL, `ssid` TEXT, `ssid_pass` TEXT, `guest_ssid` TEXT, `guest_ssid_pass` TEXT, `admin_pass` TEXT NOT NULL, `admin_username` TEXT NOT NULL, `online` INTEGER NOT NULL, `wifi_enabled` TEXT, `channel_24_dhcp_gateway` TEXT NOT NULL, `channel_24_dhcp_start` TEXT NOT NULL, `channel_24_dhcp_end` TEXT NOT NULL, `channel_24_dhcp_mask` TEXT NOT NULL, `channel_24_dhcp_lease` INTEGER NOT NULL, `environment` TEXT, `uboot_version` TEXT, `version` TEXT, `guest_ssid_suffix` TEXT, `five_ssid_suffix` TEXT, `channel_24` INTEGER, `channel_5` INTEGER, `dfs_enabled` INTEGER, `try_dfs_first` INTEGER, PRIMARY KEY(`serial`))")
                    // tomahawk_usersite is keyed by an integer id and is the parent of the three
                    // tomahawk child tables. adminUsername and adminPassword keep their camelCase
                    // spelling, and validation compares column names exactly as written.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_usersite` (`id` INTEGER NOT NULL, `adminUsername` TEXT NOT NULL, `adminPassword` TEXT NOT NULL, `ssid` TEXT NOT NULL, `password` TEXT NOT NULL, `standalone_5ghz_enabled` INTEGER NOT NULL, `guest_enabled` INTEGER NOT NULL, `guest_password` TEXT, `ssid_suffix_guest` TEXT, `ssid_suffix_5` TEXT, `channel_24` INTEGER NOT NULL, `channel_5` INTEGER NOT NULL, `software_version` TEXT, `wifi_enabled` INTEGER NOT NULL, `port_forwarding_enabled` INTEGER NOT NULL, `dns_config_static` INTEGER NOT NULL, `dhcp_config_hostname` TEXT, `dhcp_config_router_ip` TEXT NOT NULL, `dhcp_config_netmask` TEXT NOT NULL, `dhcp_config_ip_pool_start` TEXT NOT NULL, `dhcp_config_ip_pool_end` TEXT NOT NULL, `dhcp_config_lease_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // id is both the foreign key to tomahawk_usersite and the first key column,
                    // and the key adds mac_address and ip_address. comment is the only column
                    // outside the key and may be null.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_dhcp_static_assignments` (`id` INTEGER NOT NULL, `mac_address` TEXT NOT NULL, `ip_address` TEXT NOT NULL, `comment` TEXT, PRIMARY KEY(`id`, `mac_address`, `ip_address`), FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Keyed by (id, server), so one tomahawk usersite lists a server once. Rows
                    // cascade away with their parent.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_dns_servers` (`id` INTEGER NOT NULL, `server` TEXT NOT NULL, PRIMARY KEY(`id`, `server`), FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Here comment is NOT NULL and there is no port_range column, unlike
                    // port_forwarding_items. The key keeps the same parent, local address and port
                    // shape, so protocol alone cannot tell two rules apart.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_port_forwarding_items` (`id` INTEGER NOT NULL, `comment` TEXT NOT NULL, `port` INTEGER NOT NULL, `local_ip_address` TEXT NOT NULL, `local_port` INTEGER NOT NULL, `protocol` TEXT NOT NULL, PRIMARY KEY(`id`, `local_ip_address`, `port`), FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // The text id is the key, and category is the only other NOT NULL column.
                    // Every time, duration, name and timezone value may be absent.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `appointments` (`id` TEXT NOT NULL, `arrival_window_start` INTEGER, `arrival_window_end` INTEGER, `category` INTEGER NOT NULL, `name` TEXT, `estimated_duration` INTEGER, `duration_type` INTEGER, `timezone` TEXT, `scheduled_start` INTEGER, `scheduled_end` INTEGER, PRIMARY KEY(`id`))")
                    // user_id, created and type are required for every equipment row. serial,
                    // event and scanned_by may be null.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `created` INTEGER NOT NULL, `type` TEXT NOT NULL, `serial` TEXT, `event` TEXT, `scanned_by` TEXT, PRIMARY KEY(`id`))")
                    // This is the only AUTOINCREMENT key. SQLite assigns db_id when an insert
                    // leaves it null, never reuses the id of a deleted row, and keeps its high
                    // mark in sqlite_sequence. The suffix numbers differ between column groups:
                    // ssid and password exist for 1 to 4 and 7, security mode for 1 to 3 and 7,
                    // and ssid_enabled for 2, 3, 4, 6 and 7. wifi_ssid_1 is the only required text
                    // column.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `db_cpe_config` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wifi_ssid_1` TEXT NOT NULL, `wifi_ssid_2` TEXT, `wifi_ssid_3` TEXT, `wifi_ssid_4` TEXT, `wifi_ssid_7` TEXT, `wifi_password_1` TEXT, `wifi_password_2` TEXT, `wifi_password_3` TEXT, `wifi_password_4` TEXT, `wifi_password_7` TEXT, `wifi_security_mode_1` TEXT, `wifi_security_mode_2` TEXT, `wifi_security_mode_3` TEXT, `wifi_security_mode_7` TEXT, `wifi_ssid_enabled_2` INTEGER NOT NULL, `wifi_ssid_enabled_3` INTEGER NOT NULL, `wifi_ssid_enabled_4` INTEGER NOT NULL, `wifi_ssid_enabled_6` INTEGER NOT NULL, `wifi_ssid_enabled_7` INTEGER NOT NULL, `wifi_radio_channel_1` INTEGER NOT NULL, `wifi_radio_channel_2` INTEGER NOT NULL, `wifi_radio_channel_auto_1` INTEGER NOT NULL, `wifi_radio_channel_auto_2` INTEGER NOT NULL, `wifi_radio_ieee80211h_enabled` INTEGER NOT NULL, `wifi_radio_operating_standards_1` TEXT, `wifi_radio_operating_standards_2` TEXT, `device_info_hardware_version` TEXT, `device_info_software_version` TEXT, `wifi_radio_zyxel_dfs_enabled_2` INTEGER NOT NULL, `wifi_radio_zyxel_wireless_mode_1` TEXT, `wifi_radio_zyxel_wireless_mode_2` TEXT, `nat_zyxel_sip_alg` INTEGER NOT NULL, `nat_zyxel_pptp_alg` INTEGER NOT NULL, `wifi_zyxel_one_ssid_enabled` INTEGER NOT NULL)")
                    // room_master_table sits outside the entity tables. It is not part of any
                    // validation block and is not dropped by dropAllTables.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE with a fixed id overwrites the same row when this runs
                    // again, instead of adding a second row. The hash written must equal the first
                    // hash handed to the delegate above.
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dbfa21250938e533aee780e87fefbe4')")
                }

                // Drops every table of the schema.
                override fun dropAllTables(connection: androidx.sqlite.SQLiteConnection) {
                    // Only the 19 entity tables are dropped. IF EXISTS lets each statement succeed
                    // on a schema that was only partly created.
                    connection.execSQL("DROP TABLE IF EXISTS `devices`")
                    connection.execSQL("DROP TABLE IF EXISTS `restrictions`")
                    connection.execSQL("DROP TABLE IF EXISTS `restricted_macs`")
                    connection.execSQL("DROP TABLE IF EXISTS `restricted_services`")
                    connection.execSQL("DROP TABLE IF EXISTS `usersites`")
                    connection.execSQL("DROP TABLE IF EXISTS `dhcp_static_assignments`")
                    connection.execSQL("DROP TABLE IF EXISTS `dns_servers`")
                    connection.execSQL("DROP TABLE IF EXISTS `port_forwarding_items`")
                    connection.execSQL("DROP TABLE IF EXISTS `services`")
                    connection.execSQL("DROP TABLE IF EXISTS `service_domains`")
                    connection.execSQL("DROP TABLE IF EXISTS `units`")
                    connection.execSQL("DROP TABLE IF EXISTS `tomahawk_settings`")
                    connection.execSQL("DROP TABLE IF EXISTS `tomahawk_usersite`")
                    connection.execSQL("DROP TABLE IF EXISTS `tomahawk_dhcp_static_assignments`")
                    connection.execSQL("DROP TABLE IF EXISTS `tomahawk_dns_servers`")
                    connection.execSQL("DROP TABLE IF EXISTS `tomahawk_port_forwarding_items`")
                    connection.execSQL("DROP TABLE IF EXISTS `appointments`")
                    connection.execSQL("DROP TABLE IF EXISTS `equipment`")
                    // db_cpe_config is dropped last, but since every statement uses IF EXISTS, the
                    // order does not decide whether the whole method succeeds.
                    connection.execSQL("DROP TABLE IF EXISTS `db_cpe_config`")
                }

                // Nothing runs beyond createAllTables when the database is first created, so the
                // schema comes entirely from the statements above.
                override fun onCreate(connection: androidx.sqlite.SQLiteConnection) {
                }

                // Turns on foreign key enforcement and starts invalidation tracking on the opened connection.
                override fun onOpen(connection: androidx.sqlite.SQLiteConnection) {
                    // SQLite starts every connection with foreign key enforcement off, so this
                    // must run on each open. Without it, the ON DELETE CASCADE clauses do nothing,
                    // and deleting a usersite, restriction, service or tomahawk_usersite would
                    // leave its child rows behind.
                    connection.execSQL("PRAGMA foreign_keys = ON")
                    // Sets up change tracking on this connection so that writes to the tables
                    // named in createInvalidationTracker can be reported to observers.
                    internalInitInvalidationTracker(connection)
                }

                // No extra step runs once migrations have been applied.
                override fun onPostMigrate(connection: androidx.sqlite.SQLiteConnection) {
                }

                override fun onPreMigrate(connection: androidx.sqlite.SQLiteConnection) {
                    // Called before any migration step so that full-text sync triggers are removed
                    // first. None of the CREATE statements here makes a virtual table, so it is
                    // expected to find nothing to drop.
                    androidx.room.util.dropFtsSyncTriggers(connection)
                }

                // Compares every table on disk with the schema the entities expect.
                override fun onValidateSchema(connection: androidx.sqlite.SQLiteConnection): androidx.room.RoomOpenDelegate.ValidationResult {
                    // Each table is checked the same way. The code builds the expected columns,
                    // foreign keys and indices, reads the live table, compares the two, and
                    // returns a failure at the first difference.
                    val expected = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    // Column arguments are name, type affinity, NOT NULL flag, position in the
                    // primary key, and default value. Key positions start at 1 and are 0 for
                    // columns outside the key. Here cloud_id is key column 1, and no column in the
                    // schema declares a default.
                    expected.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", true, 1, null, 1))
                    // mac is NOT NULL with key position 0. Its uniqueness comes from the index
                    // added below, not from the primary key.
                    expected.put("mac", androidx.room.util.TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                    expected.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    expected.put("hostname", androidx.room.util.TableInfo.Column("hostname", "TEXT", false, 0, null, 1))
                    expected.put("wireless", androidx.room.util.TableInfo.Column("wireless", "INTEGER", true, 0, null, 1))
                    expected.put("manufacturer", androidx.room.util.TableInfo.Column("manufacturer", "TEXT", false, 0, null, 1))
                    expected.put("category", androidx.room.util.TableInfo.Column("category", "TEXT", false, 0, null, 1))
                    expected.put("category_auto", androidx.room.util.TableInfo.Column("category_auto", "TEXT", false, 0, null, 1))
                    expected.put("ip_address", androidx.room.util.TableInfo.Column("ip_address", "TEXT", false, 0, null, 1))
                    expected.put("paused", androidx.room.util.TableInfo.Column("paused", "INTEGER", true, 0, null, 1))
                    // devices has no foreign keys, so this set stays empty and the live table must
                    // have none either.
                    val foreignKeys = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indices = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    // Index arguments are name, unique flag, columns and sort orders. The name
                    // must match index_devices_mac exactly as created in createAllTables.
                    indices.add(androidx.room.util.TableInfo.Index("index_devices_mac", true, listOf("mac"), listOf("ASC")))
                    // unused holds the expected TableInfo for devices. It is a var because each
                    // later table reassigns it.
                    var unused = androidx.room.util.TableInfo("devices", expected, foreignKeys, indices)
                    // unusedQ is the TableInfo companion, held once so that every table's read
                    // goes through it.
                    val unusedQ: androidx.room.util.TableInfo.Companion = androidx.room.util.TableInfo.Companion
                    // unused2 holds what is actually on disk for the named table. Like unused, it
                    // is reassigned for each table.
                    var unused2 = unusedQ.read(connection, "devices")
                    // The comparison covers columns, foreign keys and indices, so an extra,
                    // missing or retyped column all count as differences. The first table that
                    // differs ends validation, and later tables are not checked on that pass.
                    if (!unused.equals(unused2)) {
                        // The message names the table and its entity class and prints expected
                        // versus found. Room carries this text in the error it raises when it
                        // refuses the database.
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "devices(com.norrovex.quasar.model.DbDevice).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // restrictions is expected with cloud_id as its only key column. Any column a
                    // migration adds must also be listed here with the same type and nullability.
                    val expectedRestrictions = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedRestrictions.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", true, 1, null, 1))
                    expectedRestrictions.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    expectedRestrictions.put("start_time_min", androidx.room.util.TableInfo.Column("start_time_min", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("end_time_min", androidx.room.util.TableInfo.Column("end_time_min", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("enabled", androidx.room.util.TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("type", androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1))
                    expectedRestrictions.put("sunday", androidx.room.util.TableInfo.Column("sunday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("monday", androidx.room.util.TableInfo.Column("monday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("tuesday", androidx.room.util.TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("wednesday", androidx.room.util.TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("thursday", androidx.room.util.TableInfo.Column("thursday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("friday", androidx.room.util.TableInfo.Column("friday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("saturday", androidx.room.util.TableInfo.Column("saturday", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("google_safe_search", androidx.room.util.TableInfo.Column("google_safe_search", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("youtube_restricted", androidx.room.util.TableInfo.Column("youtube_restricted", "INTEGER", true, 0, null, 1))
                    expectedRestrictions.put("explicit_content_filter", androidx.room.util.TableInfo.Column("explicit_content_filter", "INTEGER", true, 0, null, 1))
                    val foreignKeysRestrictions = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesRestrictions = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("restrictions", expectedRestrictions, foreignKeysRestrictions, indicesRestrictions)
                    unused2 = unusedQ.read(connection, "restrictions")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "restrictions(com.norrovex.quasar.model.DbRestriction).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // mac and restriction_id carry key positions 1 and 2, following PRIMARY
                    // KEY(mac, restriction_id). Reordering the key in the CREATE statement would
                    // change the positions read from disk and fail this check.
                    val expectedRestrictedMacs = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedRestrictedMacs.put("mac", androidx.room.util.TableInfo.Column("mac", "TEXT", true, 1, null, 1))
                    expectedRestrictedMacs.put("restriction_id", androidx.room.util.TableInfo.Column("restriction_id", "TEXT", true, 2, null, 1))
                    val foreignKeysRestrictedMacs = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action,
                    // child columns and parent columns. This one mirrors the CASCADE and NO ACTION
                    // clause on restriction_id.
                    foreignKeysRestrictedMacs.add(androidx.room.util.TableInfo.ForeignKey("restrictions", "CASCADE", "NO ACTION", listOf("restriction_id"), listOf("cloud_id")))
                    val indicesRestrictedMacs = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("restricted_macs", expectedRestrictedMacs, foreignKeysRestrictedMacs, indicesRestrictedMacs)
                    unused2 = unusedQ.read(connection, "restricted_macs")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "restricted_macs(com.norrovex.quasar.model.DbRestrictedMac).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Same shape as restricted_macs: service_id is key column 1 and restriction_id
                    // key column 2.
                    val expectedRestrictedServices = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedRestrictedServices.put("service_id", androidx.room.util.TableInfo.Column("service_id", "TEXT", true, 1, null, 1))
                    expectedRestrictedServices.put("restriction_id", androidx.room.util.TableInfo.Column("restriction_id", "TEXT", true, 2, null, 1))
                    val foreignKeysRestrictedServices = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // Only restriction_id points at a parent table. service_id carries no foreign
                    // key, so none is expected for it.
                    foreignKeysRestrictedServices.add(androidx.room.util.TableInfo.ForeignKey("restrictions", "CASCADE", "NO ACTION", listOf("restriction_id"), listOf("cloud_id")))
                    val indicesRestrictedServices = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("restricted_services", expectedRestrictedServices, foreignKeysRestrictedServices, indicesRestrictedServices)
                    unused2 = unusedQ.read(connection, "restricted_services")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "restricted_services(com.norrovex.quasar.model.DbRestrictedService).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // usersites is expected with exactly 48 columns, one for each line of this
                    // block. Because the column maps must be equal, a column present on disk but
                    // missing here fails the check just as a missing one does.
                    val expectedUsersites = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedUsersites.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", true, 1, null, 1))
                    expectedUsersites.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("provisioned", androidx.room.util.TableInfo.Column("provisioned", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("ssid", androidx.room.util.TableInfo.Column("ssid", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("password", androidx.room.util.TableInfo.Column("password", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("standalone_5ghz_enabled", androidx.room.util.TableInfo.Column("standalone_5ghz_enabled", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("guest_enabled", androidx.room.util.TableInfo.Column("guest_enabled", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("guest_password", androidx.room.util.TableInfo.Column("guest_password", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("ssid_suffix_guest", androidx.room.util.TableInfo.Column("ssid_suffix_guest", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("ssid_suffix_5", androidx.room.util.TableInfo.Column("ssid_suffix_5", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("channel_24", androidx.room.util.TableInfo.Column("channel_24", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("channel_5", androidx.room.util.TableInfo.Column("channel_5", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("channel_24_auto", androidx.room.util.TableInfo.Column("channel_24_auto", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("channel_5_auto", androidx.room.util.TableInfo.Column("channel_5_auto", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("upnp_enabled", androidx.room.util.TableInfo.Column("upnp_enabled", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("bridge_mode_enabled", androidx.room.util.TableInfo.Column("bridge_mode_enabled", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("security_code", androidx.room.util.TableInfo.Column("security_code", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("isp", androidx.room.util.TableInfo.Column("isp", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("timezone", androidx.room.util.TableInfo.Column("timezone", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("software_version", androidx.room.util.TableInfo.Column("software_version", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("wifi_enabled", androidx.room.util.TableInfo.Column("wifi_enabled", "INTEGER", true, 0, null, 1))
                    // band_steering_enabled and ax_enabled are expected to be nullable. Declaring
                    // them NOT NULL on disk would fail this check even if no row held a null.
                    expectedUsersites.put("band_steering_enabled", androidx.room.util.TableInfo.Column("band_steering_enabled", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("ax_enabled", androidx.room.util.TableInfo.Column("ax_enabled", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("pppoe_config_enabled", androidx.room.util.TableInfo.Column("pppoe_config_enabled", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("pppoe_config_username", androidx.room.util.TableInfo.Column("pppoe_config_username", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("pppoe_config_password", androidx.room.util.TableInfo.Column("pppoe_config_password", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("wan_ip_config_static", androidx.room.util.TableInfo.Column("wan_ip_config_static", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("wan_ip_config_static_ip", androidx.room.util.TableInfo.Column("wan_ip_config_static_ip", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("wan_ip_config_netmask", androidx.room.util.TableInfo.Column("wan_ip_config_netmask", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("wan_ip_config_gateway", androidx.room.util.TableInfo.Column("wan_ip_config_gateway", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("dns_config_static", androidx.room.util.TableInfo.Column("dns_config_static", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("dhcp_config_hostname", androidx.room.util.TableInfo.Column("dhcp_config_hostname", "TEXT", false, 0, null, 1))
                    // The dhcp_config router, netmask, pool and lease columns are NOT NULL, while
                    // dhcp_config_hostname may be null, matching the CREATE statement column by
                    // column.
                    expectedUsersites.put("dhcp_config_router_ip", androidx.room.util.TableInfo.Column("dhcp_config_router_ip", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("dhcp_config_netmask", androidx.room.util.TableInfo.Column("dhcp_config_netmask", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("dhcp_config_ip_pool_start", androidx.room.util.TableInfo.Column("dhcp_config_ip_pool_start", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("dhcp_config_ip_pool_end", androidx.room.util.TableInfo.Column("dhcp_config_ip_pool_end", "TEXT", true, 0, null, 1))
                    expectedUsersites.put("dhcp_config_lease_time", androidx.room.util.TableInfo.Column("dhcp_config_lease_time", "INTEGER", true, 0, null, 1))
                    expectedUsersites.put("ambient_config_slot0", androidx.room.util.TableInfo.Column("ambient_config_slot0", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("ambient_config_slot1", androidx.room.util.TableInfo.Column("ambient_config_slot1", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("ambient_config_slot2", androidx.room.util.TableInfo.Column("ambient_config_slot2", "TEXT", false, 0, null, 1))
                    expectedUsersites.put("ambient_config_brightness", androidx.room.util.TableInfo.Column("ambient_config_brightness", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_enabled", androidx.room.util.TableInfo.Column("display_enabled", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_day_brightness_amb", androidx.room.util.TableInfo.Column("display_day_brightness_amb", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_day_brightness_int", androidx.room.util.TableInfo.Column("display_day_brightness_int", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_night_brightness_amb", androidx.room.util.TableInfo.Column("display_night_brightness_amb", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_night_brightness_int", androidx.room.util.TableInfo.Column("display_night_brightness_int", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_sleep_mode_start", androidx.room.util.TableInfo.Column("display_sleep_mode_start", "INTEGER", false, 0, null, 1))
                    expectedUsersites.put("display_sleep_mode_end", androidx.room.util.TableInfo.Column("display_sleep_mode_end", "INTEGER", false, 0, null, 1))
                    // No foreign keys or indices are expected. usersites is only a parent in this
                    // schema, and its children declare the references.
                    val foreignKeysUsersites = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesUsersites = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("usersites", expectedUsersites, foreignKeysUsersites, indicesUsersites)
                    unused2 = unusedQ.read(connection, "usersites")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "usersites(com.norrovex.quasar.model.usersite.DbBaseStarryUsersite).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Key positions 1, 2 and 3 follow PRIMARY KEY(usersite_id, mac_address,
                    // ip_address).
                    val expectedDhcpStatic = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedDhcpStatic.put("usersite_id", androidx.room.util.TableInfo.Column("usersite_id", "TEXT", true, 1, null, 1))
                    expectedDhcpStatic.put("mac_address", androidx.room.util.TableInfo.Column("mac_address", "TEXT", true, 2, null, 1))
                    expectedDhcpStatic.put("ip_address", androidx.room.util.TableInfo.Column("ip_address", "TEXT", true, 3, null, 1))
                    val foreignKeysDhcpStatic = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // usersite_id refers to usersites.cloud_id with cascading delete. The same
                    // clause is repeated for dns_servers and port_forwarding_items.
                    foreignKeysDhcpStatic.add(androidx.room.util.TableInfo.ForeignKey("usersites", "CASCADE", "NO ACTION", listOf("usersite_id"), listOf("cloud_id")))
                    val indicesDhcpStatic = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("dhcp_static_assignments", expectedDhcpStatic, foreignKeysDhcpStatic, indicesDhcpStatic)
                    unused2 = unusedQ.read(connection, "dhcp_static_assignments")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "dhcp_static_assignments(com.norrovex.quasar.model.usersite.DbDhcpStaticAssignment).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Two-column key: usersite_id is position 1 and server position 2.
                    val expectedDnsServers = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedDnsServers.put("usersite_id", androidx.room.util.TableInfo.Column("usersite_id", "TEXT", true, 1, null, 1))
                    expectedDnsServers.put("server", androidx.room.util.TableInfo.Column("server", "TEXT", true, 2, null, 1))
                    val foreignKeysDnsServers = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    foreignKeysDnsServers.add(androidx.room.util.TableInfo.ForeignKey("usersites", "CASCADE", "NO ACTION", listOf("usersite_id"), listOf("cloud_id")))
                    val indicesDnsServers = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("dns_servers", expectedDnsServers, foreignKeysDnsServers, indicesDnsServers)
                    unused2 = unusedQ.read(connection, "dns_servers")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "dns_servers(com.norrovex.quasar.model.usersite.DbDnsConfigServer).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Worked example: PRIMARY KEY(usersite_id, local_ip_address, port) gives
                    // usersite_id position 1, local_ip_address position 2 and port position 3.
                    // That is why port is entered with 3 before local_ip_address with 2; the map's
                    // insertion order does not matter, only the positions.
                    val expectedPortForwardings = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedPortForwardings.put("usersite_id", androidx.room.util.TableInfo.Column("usersite_id", "TEXT", true, 1, null, 1))
                    expectedPortForwardings.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    expectedPortForwardings.put("port", androidx.room.util.TableInfo.Column("port", "INTEGER", true, 3, null, 1))
                    // port_range is the one nullable integer in this table, and name is the one
                    // nullable text.
                    expectedPortForwardings.put("port_range", androidx.room.util.TableInfo.Column("port_range", "INTEGER", false, 0, null, 1))
                    expectedPortForwardings.put("local_ip_address", androidx.room.util.TableInfo.Column("local_ip_address", "TEXT", true, 2, null, 1))
                    expectedPortForwardings.put("local_port", androidx.room.util.TableInfo.Column("local_port", "INTEGER", true, 0, null, 1))
                    expectedPortForwardings.put("protocol", androidx.room.util.TableInfo.Column("protocol", "TEXT", true, 0, null, 1))
                    val foreignKeysPortForwardings = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    foreignKeysPortForwardings.add(androidx.room.util.TableInfo.ForeignKey("usersites", "CASCADE", "NO ACTION", listOf("usersite_id"), listOf("cloud_id")))
                    val indicesPortForwardings = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("port_forwarding_items", expectedPortForwardings, foreignKeysPortForwardings, indicesPortForwardings)
                    unused2 = unusedQ.read(connection, "port_forwarding_items")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "port_forwarding_items(com.norrovex.quasar.model.usersite.DbPortForwardingItem).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // services expects cloud_id as key and name as its only other required column.
                    val expectedServices = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedServices.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", true, 1, null, 1))
                    expectedServices.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    expectedServices.put("description", androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1))
                    expectedServices.put("icon", androidx.room.util.TableInfo.Column("icon", "TEXT", false, 0, null, 1))
                    expectedServices.put("user_id", androidx.room.util.TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
                    val foreignKeysServices = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesServices = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("services", expectedServices, foreignKeysServices, indicesServices)
                    unused2 = unusedQ.read(connection, "services")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "services(com.norrovex.quasar.model.DbBaseService).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // service_domains uses key positions 1 and 2 for service_id and domain.
                    val expectedServiceDomains = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedServiceDomains.put("service_id", androidx.room.util.TableInfo.Column("service_id", "TEXT", true, 1, null, 1))
                    expectedServiceDomains.put("domain", androidx.room.util.TableInfo.Column("domain", "TEXT", true, 2, null, 1))
                    val foreignKeysServiceDomains = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // The parent here is services, not restrictions, so the referenced column is
                    // services.cloud_id.
                    foreignKeysServiceDomains.add(androidx.room.util.TableInfo.ForeignKey("services", "CASCADE", "NO ACTION", listOf("service_id"), listOf("cloud_id")))
                    val indicesServiceDomains = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("service_domains", expectedServiceDomains, foreignKeysServiceDomains, indicesServiceDomains)
                    unused2 = unusedQ.read(connection, "service_domains")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "service_domains(com.norrovex.quasar.model.DbServiceDomain).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // units expects serial, secret and type to be required, and usersite_id to be
                    // optional.
                    val expectedUnits = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedUnits.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", true, 1, null, 1))
                    expectedUnits.put("serial", androidx.room.util.TableInfo.Column("serial", "TEXT", true, 0, null, 1))
                    expectedUnits.put("secret", androidx.room.util.TableInfo.Column("secret", "TEXT", true, 0, null, 1))
                    expectedUnits.put("usersite_id", androidx.room.util.TableInfo.Column("usersite_id", "TEXT", false, 0, null, 1))
                    expectedUnits.put("type", androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1))
                    val foreignKeysUnits = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesUnits = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    // A non-unique index is expected on usersite_id. Making it unique, renaming it
                    // or dropping it would fail validation.
                    indicesUnits.add(androidx.room.util.TableInfo.Index("index_units_usersite_id", false, listOf("usersite_id"), listOf("ASC")))
                    unused = androidx.room.util.TableInfo("units", expectedUnits, foreignKeysUnits, indicesUnits)
                    unused2 = unusedQ.read(connection, "units")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "units(com.norrovex.quasar.model.DbUnit).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // serial, not cloud_id, is key column 1 for tomahawk_settings.
                    val expectedTomahawkSettings = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedTomahawkSettings.put("serial", androidx.room.util.TableInfo.Column("serial", "TEXT", true, 1, null, 1))
                    expectedTomahawkSettings.put("cloud_id", androidx.room.util.TableInfo.Column("cloud_id", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("user_id", androidx.room.util.TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("updated", androidx.room.util.TableInfo.Column("updated", "INTEGER", false, 0, null, 1))
                    // five_GHz_enabled keeps its mixed-case spelling in both the CREATE statement
                    // and this check. The names must match exactly.
                    expectedTomahawkSettings.put("five_GHz_enabled", androidx.room.util.TableInfo.Column("five_GHz_enabled", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("guest_enabled", androidx.room.util.TableInfo.Column("guest_enabled", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("lan_ip", androidx.room.util.TableInfo.Column("lan_ip", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("ssid", androidx.room.util.TableInfo.Column("ssid", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("ssid_pass", androidx.room.util.TableInfo.Column("ssid_pass", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("guest_ssid", androidx.room.util.TableInfo.Column("guest_ssid", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("guest_ssid_pass", androidx.room.util.TableInfo.Column("guest_ssid_pass", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("admin_pass", androidx.room.util.TableInfo.Column("admin_pass", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("admin_username", androidx.room.util.TableInfo.Column("admin_username", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("online", androidx.room.util.TableInfo.Column("online", "INTEGER", true, 0, null, 1))
                    expectedTomahawkSettings.put("wifi_enabled", androidx.room.util.TableInfo.Column("wifi_enabled", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("channel_24_dhcp_gateway", androidx.room.util.TableInfo.Column("channel_24_dhcp_gateway", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("channel_24_dhcp_start", androidx.room.util.TableInfo.Column("channel_24_dhcp_start", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("channel_24_dhcp_end", androidx.room.util.TableInfo.Column("channel_24_dhcp_end", "TEXT", true, 0, null, 1))
                    expectedTomahawkSettings.put("channel_24_dhcp_mask", androidx.room.util.TableInfo.Column("channel_24_dhcp_mask", "TEXT", true, 0, null, 1))
                    // channel_24_dhcp_lease is a required integer, and the other channel_24_dhcp
                    // columns above it are required text.
                    expectedTomahawkSettings.put("channel_24_dhcp_lease", androidx.room.util.TableInfo.Column("channel_24_dhcp_lease", "INTEGER", true, 0, null, 1))
                    expectedTomahawkSettings.put("environment", androidx.room.util.TableInfo.Column("environment", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("uboot_version", androidx.room.util.TableInfo.Column("uboot_version", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("version", androidx.room.util.TableInfo.Column("version", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("guest_ssid_suffix", androidx.room.util.TableInfo.Column("guest_ssid_suffix", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("five_ssid_suffix", androidx.room.util.TableInfo.Column("five_ssid_suffix", "TEXT", false, 0, null, 1))
                    expectedTomahawkSettings.put("channel_24", androidx.room.util.TableInfo.Column("channel_24", "INTEGER", false, 0, null, 1))
                    expectedTomahawkSettings.put("channel_5", androidx.room.util.TableInfo.Column("channel_5", "INTEGER", false, 0, null, 1))
                    expectedTomahawkSettings.put("dfs_enabled", androidx.room.util.TableInfo.Column("dfs_enabled", "INTEGER", false, 0, null, 1))
                    expectedTomahawkSettings.put("try_dfs_first", androidx.room.util.TableInfo.Column("try_dfs_first", "INTEGER", false, 0, null, 1))
                    val foreignKeysTomahawkSettings = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesTomahawkSettings = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("tomahawk_settings", expectedTomahawkSettings, foreignKeysTomahawkSettings, indicesTomahawkSettings)
                    unused2 = unusedQ.read(connection, "tomahawk_settings")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "tomahawk_settings(com.norrovex.quasar.model.DbTomahawkSettings).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // id is the INTEGER key column that the three tomahawk child tables point at.
                    val expectedTomahawkUsersites = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedTomahawkUsersites.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    expectedTomahawkUsersites.put("adminUsername", androidx.room.util.TableInfo.Column("adminUsername", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("adminPassword", androidx.room.util.TableInfo.Column("adminPassword", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("ssid", androidx.room.util.TableInfo.Column("ssid", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("password", androidx.room.util.TableInfo.Column("password", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("standalone_5ghz_enabled", androidx.room.util.TableInfo.Column("standalone_5ghz_enabled", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("guest_enabled", androidx.room.util.TableInfo.Column("guest_enabled", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("guest_password", androidx.room.util.TableInfo.Column("guest_password", "TEXT", false, 0, null, 1))
                    expectedTomahawkUsersites.put("ssid_suffix_guest", androidx.room.util.TableInfo.Column("ssid_suffix_guest", "TEXT", false, 0, null, 1))
                    expectedTomahawkUsersites.put("ssid_suffix_5", androidx.room.util.TableInfo.Column("ssid_suffix_5", "TEXT", false, 0, null, 1))
                    expectedTomahawkUsersites.put("channel_24", androidx.room.util.TableInfo.Column("channel_24", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("channel_5", androidx.room.util.TableInfo.Column("channel_5", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("software_version", androidx.room.util.TableInfo.Column("software_version", "TEXT", false, 0, null, 1))
                    expectedTomahawkUsersites.put("wifi_enabled", androidx.room.util.TableInfo.Column("wifi_enabled", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("port_forwarding_enabled", androidx.room.util.TableInfo.Column("port_forwarding_enabled", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dns_config_static", androidx.room.util.TableInfo.Column("dns_config_static", "INTEGER", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_hostname", androidx.room.util.TableInfo.Column("dhcp_config_hostname", "TEXT", false, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_router_ip", androidx.room.util.TableInfo.Column("dhcp_config_router_ip", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_netmask", androidx.room.util.TableInfo.Column("dhcp_config_netmask", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_ip_pool_start", androidx.room.util.TableInfo.Column("dhcp_config_ip_pool_start", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_ip_pool_end", androidx.room.util.TableInfo.Column("dhcp_config_ip_pool_end", "TEXT", true, 0, null, 1))
                    expectedTomahawkUsersites.put("dhcp_config_lease_time", androidx.room.util.TableInfo.Column("dhcp_config_lease_time", "INTEGER", true, 0, null, 1))
                    val foreignKeysTomahawkUsersites = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesTomahawkUsersites = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("tomahawk_usersite", expectedTomahawkUsersites, foreignKeysTomahawkUsersites, indicesTomahawkUsersites)
                    unused2 = unusedQ.read(connection, "tomahawk_usersite")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "tomahawk_usersite(com.norrovex.quasar.model.usersite.DbBaseTomahawkUsersite).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // id is key position 1 and also the foreign key column. comment is the only
                    // column outside the key.
                    val expectedTomahawkDhcp = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedTomahawkDhcp.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    expectedTomahawkDhcp.put("mac_address", androidx.room.util.TableInfo.Column("mac_address", "TEXT", true, 2, null, 1))
                    expectedTomahawkDhcp.put("ip_address", androidx.room.util.TableInfo.Column("ip_address", "TEXT", true, 3, null, 1))
                    expectedTomahawkDhcp.put("comment", androidx.room.util.TableInfo.Column("comment", "TEXT", false, 0, null, 1))
                    val foreignKeysTomahawkDhcp = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // The child and parent columns are both named id, so the ForeignKey lists id
                    // on each side.
                    foreignKeysTomahawkDhcp.add(androidx.room.util.TableInfo.ForeignKey("tomahawk_usersite", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
                    val indicesTomahawkDhcp = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("tomahawk_dhcp_static_assignments", expectedTomahawkDhcp, foreignKeysTomahawkDhcp, indicesTomahawkDhcp)
                    unused2 = unusedQ.read(connection, "tomahawk_dhcp_static_assignments")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "tomahawk_dhcp_static_assignments(com.norrovex.quasar.model.usersite.DbTomahawkDhcpStaticAssignment).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Key positions are 1 for id and 2 for server.
                    val expectedTomahawkDns = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedTomahawkDns.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    expectedTomahawkDns.put("server", androidx.room.util.TableInfo.Column("server", "TEXT", true, 2, null, 1))
                    val foreignKeysTomahawkDns = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // Same cascading reference to tomahawk_usersite.id as the other tomahawk child
                    // tables.
                    foreignKeysTomahawkDns.add(androidx.room.util.TableInfo.ForeignKey("tomahawk_usersite", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
                    val indicesTomahawkDns = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("tomahawk_dns_servers", expectedTomahawkDns, foreignKeysTomahawkDns, indicesTomahawkDns)
                    unused2 = unusedQ.read(connection, "tomahawk_dns_servers")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "tomahawk_dns_servers(com.norrovex.quasar.model.usersite.DbTomahawkDnsConfigServer).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Same position pattern as port_forwarding_items: id is 1, local_ip_address is
                    // 2 and port is 3.
                    val expectedTomahawkPortForwardings = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedTomahawkPortForwardings.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    // comment is required here, so every row in this table must carry one.
                    expectedTomahawkPortForwardings.put("comment", androidx.room.util.TableInfo.Column("comment", "TEXT", true, 0, null, 1))
                    expectedTomahawkPortForwardings.put("port", androidx.room.util.TableInfo.Column("port", "INTEGER", true, 3, null, 1))
                    expectedTomahawkPortForwardings.put("local_ip_address", androidx.room.util.TableInfo.Column("local_ip_address", "TEXT", true, 2, null, 1))
                    expectedTomahawkPortForwardings.put("local_port", androidx.room.util.TableInfo.Column("local_port", "INTEGER", true, 0, null, 1))
                    expectedTomahawkPortForwardings.put("protocol", androidx.room.util.TableInfo.Column("protocol", "TEXT", true, 0, null, 1))
                    val foreignKeysTomahawkPortForwardings = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    // Cascading reference to tomahawk_usersite.id, as for the other two tomahawk
                    // child tables.
                    foreignKeysTomahawkPortForwardings.add(androidx.room.util.TableInfo.ForeignKey("tomahawk_usersite", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
                    val indicesTomahawkPortForwardings = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("tomahawk_port_forwarding_items", expectedTomahawkPortForwardings, foreignKeysTomahawkPortForwardings, indicesTomahawkPortForwardings)
                    unused2 = unusedQ.read(connection, "tomahawk_port_forwarding_items")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "tomahawk_port_forwarding_items(com.norrovex.quasar.model.usersite.DbTomahawkPortForwardingItem).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // appointments is keyed by a text id.
                    val expectedAppointments = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedAppointments.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    expectedAppointments.put("arrival_window_start", androidx.room.util.TableInfo.Column("arrival_window_start", "INTEGER", false, 0, null, 1))
                    expectedAppointments.put("arrival_window_end", androidx.room.util.TableInfo.Column("arrival_window_end", "INTEGER", false, 0, null, 1))
                    // category is the only required column besides id, so every time and duration
                    // column is expected to be nullable.
                    expectedAppointments.put("category", androidx.room.util.TableInfo.Column("category", "INTEGER", true, 0, null, 1))
                    expectedAppointments.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    expectedAppointments.put("estimated_duration", androidx.room.util.TableInfo.Column("estimated_duration", "INTEGER", false, 0, null, 1))
                    expectedAppointments.put("duration_type", androidx.room.util.TableInfo.Column("duration_type", "INTEGER", false, 0, null, 1))
                    expectedAppointments.put("timezone", androidx.room.util.TableInfo.Column("timezone", "TEXT", false, 0, null, 1))
                    expectedAppointments.put("scheduled_start", androidx.room.util.TableInfo.Column("scheduled_start", "INTEGER", false, 0, null, 1))
                    expectedAppointments.put("scheduled_end", androidx.room.util.TableInfo.Column("scheduled_end", "INTEGER", false, 0, null, 1))
                    val foreignKeysAppointments = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesAppointments = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("appointments", expectedAppointments, foreignKeysAppointments, indicesAppointments)
                    unused2 = unusedQ.read(connection, "appointments")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "appointments(com.norrovex.quasar.model.DbAppointment).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // equipment is keyed by a text id, with user_id, created and type required.
                    val expectedEquipment = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedEquipment.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    expectedEquipment.put("user_id", androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
                    expectedEquipment.put("created", androidx.room.util.TableInfo.Column("created", "INTEGER", true, 0, null, 1))
                    expectedEquipment.put("type", androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1))
                    expectedEquipment.put("serial", androidx.room.util.TableInfo.Column("serial", "TEXT", false, 0, null, 1))
                    expectedEquipment.put("event", androidx.room.util.TableInfo.Column("event", "TEXT", false, 0, null, 1))
                    expectedEquipment.put("scanned_by", androidx.room.util.TableInfo.Column("scanned_by", "TEXT", false, 0, null, 1))
                    val foreignKeysEquipment = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesEquipment = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("equipment", expectedEquipment, foreignKeysEquipment, indicesEquipment)
                    unused2 = unusedQ.read(connection, "equipment")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "equipment(com.norrovex.quasar.model.DbEquipment).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // db_id is expected as INTEGER key column 1. AUTOINCREMENT is not part of this
                    // description, so this check neither confirms it nor fails without it.
                    val expectedCpeConfig = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
                    expectedCpeConfig.put("db_id", androidx.room.util.TableInfo.Column("db_id", "INTEGER", true, 1, null, 1))
                    expectedCpeConfig.put("wifi_ssid_1", androidx.room.util.TableInfo.Column("wifi_ssid_1", "TEXT", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_2", androidx.room.util.TableInfo.Column("wifi_ssid_2", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_3", androidx.room.util.TableInfo.Column("wifi_ssid_3", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_4", androidx.room.util.TableInfo.Column("wifi_ssid_4", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_7", androidx.room.util.TableInfo.Column("wifi_ssid_7", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_password_1", androidx.room.util.TableInfo.Column("wifi_password_1", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_password_2", androidx.room.util.TableInfo.Column("wifi_password_2", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_password_3", androidx.room.util.TableInfo.Column("wifi_password_3", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_password_4", androidx.room.util.TableInfo.Column("wifi_password_4", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_password_7", androidx.room.util.TableInfo.Column("wifi_password_7", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_security_mode_1", androidx.room.util.TableInfo.Column("wifi_security_mode_1", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_security_mode_2", androidx.room.util.TableInfo.Column("wifi_security_mode_2", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_security_mode_3", androidx.room.util.TableInfo.Column("wifi_security_mode_3", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_security_mode_7", androidx.room.util.TableInfo.Column("wifi_security_mode_7", "TEXT", false, 0, null, 1))
                    // The ssid_enabled columns and the radio channel columns that follow are
                    // required integers, unlike the nullable ssid, password and security mode text
                    // columns above them.
                    expectedCpeConfig.put("wifi_ssid_enabled_2", androidx.room.util.TableInfo.Column("wifi_ssid_enabled_2", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_enabled_3", androidx.room.util.TableInfo.Column("wifi_ssid_enabled_3", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_enabled_4", androidx.room.util.TableInfo.Column("wifi_ssid_enabled_4", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_enabled_6", androidx.room.util.TableInfo.Column("wifi_ssid_enabled_6", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_ssid_enabled_7", androidx.room.util.TableInfo.Column("wifi_ssid_enabled_7", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_channel_1", androidx.room.util.TableInfo.Column("wifi_radio_channel_1", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_channel_2", androidx.room.util.TableInfo.Column("wifi_radio_channel_2", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_channel_auto_1", androidx.room.util.TableInfo.Column("wifi_radio_channel_auto_1", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_channel_auto_2", androidx.room.util.TableInfo.Column("wifi_radio_channel_auto_2", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_ieee80211h_enabled", androidx.room.util.TableInfo.Column("wifi_radio_ieee80211h_enabled", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_operating_standards_1", androidx.room.util.TableInfo.Column("wifi_radio_operating_standards_1", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_operating_standards_2", androidx.room.util.TableInfo.Column("wifi_radio_operating_standards_2", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("device_info_hardware_version", androidx.room.util.TableInfo.Column("device_info_hardware_version", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("device_info_software_version", androidx.room.util.TableInfo.Column("device_info_software_version", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_zyxel_dfs_enabled_2", androidx.room.util.TableInfo.Column("wifi_radio_zyxel_dfs_enabled_2", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_zyxel_wireless_mode_1", androidx.room.util.TableInfo.Column("wifi_radio_zyxel_wireless_mode_1", "TEXT", false, 0, null, 1))
                    expectedCpeConfig.put("wifi_radio_zyxel_wireless_mode_2", androidx.room.util.TableInfo.Column("wifi_radio_zyxel_wireless_mode_2", "TEXT", false, 0, null, 1))
                    // The two NAT columns are required integers. A migration that adds them to an
                    // existing table must give them a non-null default, because SQLite refuses to
                    // add a NOT NULL column without one.
                    expectedCpeConfig.put("nat_zyxel_sip_alg", androidx.room.util.TableInfo.Column("nat_zyxel_sip_alg", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("nat_zyxel_pptp_alg", androidx.room.util.TableInfo.Column("nat_zyxel_pptp_alg", "INTEGER", true, 0, null, 1))
                    expectedCpeConfig.put("wifi_zyxel_one_ssid_enabled", androidx.room.util.TableInfo.Column("wifi_zyxel_one_ssid_enabled", "INTEGER", true, 0, null, 1))
                    val foreignKeysCpeConfig = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
                    val indicesCpeConfig = mutableSetOf<androidx.room.util.TableInfo.Index>()
                    unused = androidx.room.util.TableInfo("db_cpe_config", expectedCpeConfig, foreignKeysCpeConfig, indicesCpeConfig)
                    unused2 = unusedQ.read(connection, "db_cpe_config")
                    if (!unused.equals(unused2)) {
                        return androidx.room.RoomOpenDelegate.ValidationResult(false, "db_cpe_config(com.norrovex.quasar.model.DbCpeConfig).\n Expected:\n" + unused + "\n Found:\n" + unused2)
                    }
                    // Reached only when all 19 tables matched. The null message means there is
                    // nothing to report.
                    return androidx.room.RoomOpenDelegate.ValidationResult(true, null)
                }
            }

    /**
     * Empty set: no migration in createAutoMigrations needs a spec object, so nothing has to be
     * registered for them.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Maps each DAO interface to the converter classes its implementation declares through
     * getRequiredConverters, so Room can check that those converters were supplied when the
     * database is built. Each key is the return type of the accessor that hands out that
     * implementation, for example CpeConfigRepository for DeviceDao through portForwardingDao.
     * linkedMapOf keeps the entries in insertion order, and all ten keys are distinct.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = linkedMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(CpeConfigRepository::class, DeviceDao.getRequiredConverters())
        put(SourceSync::class, RestrictionDaoImpl.getRequiredConverters())
        put(ReplicaSync::class, UserSiteDaoImpl.getRequiredConverters())
        put(AppointmentSyncTransaction::class, UsersiteDao.getRequiredConverters())
        put(DeviceRepository::class, ServiceDao.getRequiredConverters())
        put(AccountRepository::class, UnitDaoImpl.getRequiredConverters())
        // GroupDao is registered by its raw class, because a KClass key cannot carry the
        // DbTomahawkSettings type argument.
        put(GroupDao::class, SettingsDao.getRequiredConverters())
        put(UnitDataSource::class, AppointmentDaoImpl.getRequiredConverters())
        put(SyncRepository::class, EquipmentDao.getRequiredConverters())
        // This is the last of the ten entries. A DAO added to the class needs its own line here,
        // or its converter requirements are not reported.
        put(AppointmentListTransaction::class, CpeConfigDao.getRequiredConverters())
    }
}
