package app.res

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room migration from schema 20 to 21 that adds four nullable text columns to db_cpe_config.
 */
class AddWifiSecurityModeColumns: Migration(20, 21) {
    override fun migrate(connection: SQLiteConnection) {
        // Rows that already exist get NULL in each new column, and no value is required when
        // inserting later.
        connection.execSQL("""
            ALTER TABLE `db_cpe_config` ADD COLUMN `wifi_security_mode_1` TEXT DEFAULT NULL
        """.trimIndent())
        connection.execSQL("""
            ALTER TABLE `db_cpe_config` ADD COLUMN `wifi_security_mode_2` TEXT DEFAULT NULL
        """.trimIndent())
        connection.execSQL("""
            ALTER TABLE `db_cpe_config` ADD COLUMN `wifi_security_mode_3` TEXT DEFAULT NULL
        """.trimIndent())
        connection.execSQL("""
            ALTER TABLE `db_cpe_config` ADD COLUMN `wifi_security_mode_7` TEXT DEFAULT NULL
        """.trimIndent())
    }
}
