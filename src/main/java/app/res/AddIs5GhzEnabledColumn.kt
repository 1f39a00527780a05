/*
 * Room migration from schema 17 to 18 that adds the is_5ghz_enabled flag to cpe_config.
 */
package app.res

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddIs5GhzEnabledColumn: Migration(17, 18) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite requires a default for a NOT NULL column added by ALTER TABLE, and existing rows
        // receive it.
        connection.execSQL(
            """
            ALTER TABLE `cpe_config` ADD COLUMN `is_5ghz_enabled` INTEGER NOT NULL DEFAULT false
            """.trimIndent()
        )
    }
}
