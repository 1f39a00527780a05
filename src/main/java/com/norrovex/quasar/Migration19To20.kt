/*
 * Drops cpe_config and creates db_cpe_config in its place, moving the schema from version 19 to
 * 20, then passes the connection to the 19-to-20 spec's post-migrate hook. No rows are copied
 * across, so anything stored in cpe_config is discarded.
 */
package com.norrovex.quasar

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration19To20 : Migration(19, 20) {

    override fun migrate(connection: SQLiteConnection) {
        // There is no IF EXISTS, so this step throws if cpe_config is absent, and the whole
        // migration then fails.
        connection.execSQL("DROP TABLE `cpe_config`")
        // The columns must match the schema Room expects at version 20, or Room's schema check
        // after the migration fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `db_cpe_config` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wifi_ssid_1` TEXT NOT NULL, `wifi_ssid_2` TEXT, `wifi_ssid_3` TEXT, `wifi_ssid_4` TEXT, `wifi_ssid_7` TEXT, `wifi_password_1` TEXT, `wifi_password_2` TEXT, `wifi_password_3` TEXT, `wifi_password_4` TEXT, `wifi_password_7` TEXT, `wifi_ssid_enabled_2` INTEGER NOT NULL, `wifi_ssid_enabled_3` INTEGER NOT NULL, `wifi_ssid_enabled_4` INTEGER NOT NULL, `wifi_ssid_enabled_6` INTEGER NOT NULL, `wifi_ssid_enabled_7` INTEGER NOT NULL, `wifi_radio_channel_1` INTEGER NOT NULL, `wifi_radio_channel_2` INTEGER NOT NULL, `wifi_radio_channel_auto_1` INTEGER NOT NULL, `wifi_radio_channel_auto_2` INTEGER NOT NULL, `wifi_radio_ieee80211h_enabled` INTEGER NOT NULL, `wifi_radio_operating_standards_1` TEXT, `wifi_radio_operating_standards_2` TEXT, `device_info_hardware_version` TEXT, `device_info_software_version` TEXT, `wifi_radio_zyxel_dfs_enabled_2` INTEGER NOT NULL, `wifi_radio_zyxel_wireless_mode_1` TEXT, `wifi_radio_zyxel_wireless_mode_2` TEXT, `nat_zyxel_sip_alg` INTEGER NOT NULL, `nat_zyxel_pptp_alg` INTEGER NOT NULL, `wifi_zyxel_one_ssid_enabled` INTEGER NOT NULL)")
        // The hook runs after both statements, so it sees the new table.
        callback.onPostMigrate(connection)
    }

    private val callback: AutoMigrationSpec = StarryDatabase.Migrations.Migration19To20Spec()
}
