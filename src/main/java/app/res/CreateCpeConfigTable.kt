package app.res

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room migration from schema 16 to 17 that creates the cpe_config table.
 */
class CreateCpeConfigTable : Migration(16, 17) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cpe_config` (`data_model_version` TEXT, `device_hardware_version` TEXT, `device_software_version` TEXT, `device_provisioning_code` TEXT, `ssid` TEXT NOT NULL, `ssid_guest` TEXT, `ssid_5ghz` TEXT, `password` TEXT, `password_guest` TEXT, `is_guest_enabled` INTEGER NOT NULL, `is_guest_5ghz_enabled` INTEGER NOT NULL, `zyxel_wifi_mode` TEXT, `zyxel_wifi_mode_5ghz` TEXT, `channel_24` INTEGER NOT NULL, `chennal_5` INTEGER NOT NULL, `is_channel_24_auto_enabled` INTEGER NOT NULL, `is_channel_5ghz_auto_enabled` INTEGER NOT NULL, `is_zyxel_dfs_enabled` INTEGER NOT NULL, `db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }
}
