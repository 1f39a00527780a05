/*
 * Defines the Room database class, whose abstract accessors hand out the DAOs. A nested object
 * holds hand-written migrations, each moving the SQLite schema up one version from 1 through 16,
 * plus an auto-migration spec for 19 to 20. Each migration runs raw SQL on the connection it
 * receives. Several rebuild a table through a temporary copy, because SQLite's ALTER TABLE cannot
 * change keys, constraints or nullability.
 */
package com.norrovex.quasar

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.cloud.model.DbTomahawkSettings
import app.sync.AccountRepository
import app.sync.AppointmentListTransaction
import app.sync.AppointmentSyncTransaction
import app.sync.CpeConfigRepository
import app.sync.DeviceRepository
import app.sync.GroupDao
import app.sync.ReplicaSync
import app.sync.SourceSync
import app.sync.SyncRepository
import app.sync.UnitDataSource

abstract class StarryDatabase : RoomDatabase() {

    /**
     * When these migrations are passed to Room, it chains them by their start and end versions.
     * For example, a database at version 7 opening at version 16 runs 7→8, then 8→9, and so on
     * through 15→16, in order.
     */
    object Migrations {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                // Adding a NOT NULL column needs a default, so existing usersites rows get 1.
                connection.execSQL("ALTER TABLE usersites ADD COLUMN wifi_enabled INTEGER NOT NULL DEFAULT 1")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(connection: SQLiteConnection) {
                // IF EXISTS makes this a no-op when wings was never created.
                connection.execSQL("DROP TABLE IF EXISTS wings")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(connection: SQLiteConnection) {
                // The CREATE INDEX below has no IF NOT EXISTS, so the old index is dropped first.
                // Otherwise the create would fail because the name is already taken.
                connection.execSQL("DROP INDEX IF EXISTS index_units_usersite_id")
                connection.execSQL("CREATE INDEX index_units_usersite_id ON units(usersite_id)")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(connection: SQLiteConnection) {
                // serial is the primary key, so there is at most one settings row per serial. IF
                // NOT EXISTS leaves an existing table untouched, whatever its columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_settings` (`serial` TEXT NOT NULL PRIMARY KEY,`five_GHz_enabled` TEXT,`guest_enabled` TEXT,`lan_ip` TEXT NOT NULL,`ssid` TEXT,`ssid_pass` TEXT,`guest_ssid` TEXT,`guest_ssid_pass` TEXT,`admin_pass` TEXT NOT NULL,`admin_username` TEXT NOT NULL,`online` INTEGER NOT NULL)")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(connection: SQLiteConnection) {
                // The column is nullable with no default, so existing rows read NULL.
                connection.execSQL("ALTER TABLE `tomahawk_settings` ADD COLUMN `wifi_enabled` TEXT")
                // port_forwarding_items gets a new composite key and a foreign key here, which
                // ALTER TABLE cannot add. The table is therefore rebuilt: create a copy with the
                // new schema, copy the rows, drop the old table, then rename the copy. ON DELETE
                // CASCADE removes a usersite's rows when that usersite is deleted, if foreign keys
                // are enforced.
                connection.execSQL("CREATE TABLE `temp_port_forwarding_items` (`usersite_id` TEXT NOT NULL,`name` TEXT,`port` INTEGER NOT NULL,`port_range` INTEGER,`local_ip_address` TEXT NOT NULL,`local_port` INTEGER NOT NULL,`protocol` TEXT NOT NULL,PRIMARY KEY(`usersite_id`, `local_ip_address`, `port`),FOREIGN KEY(`usersite_id`) REFERENCES `usersites`(`cloud_id`) ON DELETE CASCADE);")
                // SELECT * copies by position, so the old table must have these seven columns in
                // this order. A row that duplicates (usersite_id, local_ip_address, port), or has
                // NULL in a NOT NULL column, makes the insert fail, and the migration with it.
                connection.execSQL("INSERT INTO `temp_port_forwarding_items` SELECT * FROM `port_forwarding_items`")
                connection.execSQL("DROP TABLE IF EXISTS `port_forwarding_items`")
                // The rename happens only after the drop, since the target name is still in use
                // until then.
                connection.execSQL("ALTER TABLE `temp_port_forwarding_items` RENAME TO `port_forwarding_items`")
                connection.execSQL("ALTER TABLE `usersites` ADD COLUMN `dhcp_config_hostname` TEXT")
                // This is the parent of the three tables below. Deleting a row here cascades to
                // its DHCP assignments, port forwarding items and DNS servers.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tomahawk_usersite` (`id` INTEGER NOT NULL,`adminUsername` TEXT NOT NULL,`adminPassword` TEXT NOT NULL,`ssid` TEXT NOT NULL,`password` TEXT NOT NULL,`standalone_5ghz_enabled` INTEGER NOT NULL,`guest_enabled` INTEGER NOT NULL,`guest_password` TEXT,`ssid_suffix_guest` TEXT,`ssid_suffix_5` TEXT,`channel_24` INTEGER NOT NULL,`channel_5` INTEGER NOT NULL,`software_version` TEXT,`wifi_enabled` INTEGER NOT NULL,`port_forwarding_enabled` INTEGER NOT NULL,`dns_config_static` INTEGER NOT NULL,`dhcp_config_hostname` TEXT,`dhcp_config_router_ip` TEXT NOT NULL,`dhcp_config_netmask` TEXT NOT NULL,`dhcp_config_ip_pool_start` TEXT NOT NULL,`dhcp_config_ip_pool_end` TEXT NOT NULL,`dhcp_config_lease_time` INTEGER NOT NULL,PRIMARY KEY(`id`));")
                // The key allows one row per (id, mac_address, ip_address) triple. For example,
                // the same MAC may map to two IPs under one id.
                connection.execSQL("CREATE TABLE `tomahawk_dhcp_static_assignments` (`id` INTEGER NOT NULL,`mac_address` TEXT NOT NULL,`ip_address` TEXT NOT NULL,`comment` TEXT,PRIMARY KEY(`id`, `mac_address`, `ip_address`),FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON DELETE CASCADE);")
                connection.execSQL("CREATE TABLE `tomahawk_port_forwarding_items` (`id` INTEGER NOT NULL,`comment` TEXT NOT NULL,`port` INTEGER NOT NULL,`local_ip_address` TEXT NOT NULL,`local_port` INTEGER NOT NULL,`protocol` TEXT NOT NULL,PRIMARY KEY(`id`, `local_ip_address`, `port`),FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON DELETE CASCADE);")
                connection.execSQL("CREATE TABLE `tomahawk_dns_servers` (`id` INTEGER NOT NULL,`server` TEXT NOT NULL,PRIMARY KEY(`id`, `server`),FOREIGN KEY(`id`) REFERENCES `tomahawk_usersite`(`id`) ON DELETE CASCADE);")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(connection: SQLiteConnection) {
                // The arrival window columns are NOT NULL here; MIGRATION_15_16 later relaxes
                // them.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `appointments` (`id` TEXT NOT NULL PRIMARY KEY,`arrival_window_start` INTEGER NOT NULL,`arrival_window_end` INTEGER NOT NULL,`category` INTEGER NOT NULL,`name` TEXT,`estimated_duration` INTEGER,`duration_type` INTEGER,`timezone` TEXT,`scheduled_start` INTEGER,`scheduled_end` INTEGER);")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(connection: SQLiteConnection) {
                // Both flags default to 1 for existing rows, since NOT NULL columns must have a
                // default when added.
                connection.execSQL("ALTER TABLE usersites ADD COLUMN channel_24_auto INTEGER NOT NULL DEFAULT 1")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN channel_5_auto INTEGER NOT NULL DEFAULT 1")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(connection: SQLiteConnection) {
                // These columns are nullable, so existing rows get NULL and no default is needed.
                connection.execSQL("ALTER TABLE usersites ADD COLUMN ambient_config_slot0 TEXT")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN ambient_config_slot1 TEXT")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN ambient_config_slot2 TEXT")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN ambient_config_brightness INTEGER")
            }
        }

        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` TEXT NOT NULL PRIMARY KEY,`user_id` TEXT NOT NULL,`created` INTEGER NOT NULL,`type` TEXT NOT NULL,`serial` TEXT,`event` TEXT,`scanned_by` TEXT);")
            }
        }

        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(connection: SQLiteConnection) {
                // All seven display columns are nullable, so existing rows hold NULL until they
                // are updated.
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_enabled INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_day_brightness_amb INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_day_brightness_int INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_night_brightness_amb INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_night_brightness_int INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_sleep_mode_start INTEGER")
                connection.execSQL("ALTER TABLE usersites ADD COLUMN display_sleep_mode_end INTEGER")
            }
        }

        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(connection: SQLiteConnection) {
                // The five channel_24 DHCP columns are NOT NULL, so existing rows get '' for the
                // text fields and 0 for the lease. The remaining columns are nullable.
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24_dhcp_gateway TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24_dhcp_start TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24_dhcp_end TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24_dhcp_mask TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24_dhcp_lease INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN environment TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN uboot_version TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN version TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN guest_ssid_suffix TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN five_ssid_suffix TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_24 INTEGER")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN channel_5 INTEGER")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN user_id TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN cloud_id TEXT")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN updated INTEGER")
            }
        }

        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(connection: SQLiteConnection) {
                // These are nullable flags, NULL for existing rows.
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN dfs_enabled INTEGER")
                connection.execSQL("ALTER TABLE tomahawk_settings ADD COLUMN try_dfs_first INTEGER")
            }
        }

        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE usersites ADD COLUMN band_steering_enabled INTEGER")
            }
        }

        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE usersites ADD COLUMN ax_enabled INTEGER")
            }
        }

        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(connection: SQLiteConnection) {
                // Rebuilds appointments so that arrival_window_start and arrival_window_end can
                // hold NULL, a change ALTER TABLE cannot make. Every other column keeps its type
                // and constraint.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `appointmentstmp` (`id` TEXT NOT NULL PRIMARY KEY,`arrival_window_start` INTEGER,`arrival_window_end` INTEGER,`category` INTEGER NOT NULL,`name` TEXT,`estimated_duration` INTEGER,`duration_type` INTEGER,`timezone` TEXT,`scheduled_start` INTEGER,`scheduled_end` INTEGER);")
                // Columns are named on both sides, so the copy does not depend on column order.
                // For example, a row with arrival_window_start 1000 comes across as 1000, and only
                // new rows can carry NULL.
                connection.execSQL("INSERT INTO appointmentstmp (id, arrival_window_start, arrival_window_end, category, name, estimated_duration, duration_type, timezone, scheduled_start, scheduled_end) SELECT id, arrival_window_start, arrival_window_end, category, name, estimated_duration, duration_type, timezone, scheduled_start, scheduled_end FROM `appointments`")
                // The drop precedes the rename so that the name appointments is free.
                connection.execSQL("DROP TABLE `appointments`")
                connection.execSQL("ALTER TABLE appointmentstmp RENAME TO appointments")
            }
        }

        // Post-migration hook for the automatic 19 to 20 migration; keeps the default behaviour
        class Migration19To20Spec : AutoMigrationSpec
    }

    /**
     * These accessors are implemented by a concrete subclass. The declared return type, not the
     * method name, decides what a caller gets.
     */
    abstract fun usersiteDao(): UnitDataSource
    abstract fun unitDao(): AppointmentListTransaction
    abstract fun portForwardingDao(): CpeConfigRepository
    abstract fun equipmentDao(): SyncRepository
    abstract fun appointmentDao(): SourceSync
    abstract fun tomahawkSettingsDao(): DeviceRepository
    /**
     * Typed by its generic argument, so this accessor works on DbTomahawkSettings.
     */
    abstract fun cpeConfigDao(): GroupDao<DbTomahawkSettings>

    abstract fun tomahawkUsersiteDao(): AppointmentSyncTransaction
    abstract fun tomahawkDhcpDao(): ReplicaSync
    abstract fun tomahawkPortForwardingDao(): AccountRepository
}
