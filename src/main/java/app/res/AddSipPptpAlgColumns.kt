/*
 * Room migration from schema 18 to 19 that adds two non-null flag columns to cpe_config.
 */
package app.res

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddSipPptpAlgColumns: Migration(18, 19) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite alters one column per ALTER TABLE statement, so each column needs its own execSQL
        // call.
        connection.execSQL(
            """
            ALTER TABLE `cpe_config` ADD COLUMN `is_sip_alg_enabled` INTEGER NOT NULL DEFAULT false
            """.trimIndent()
        )

        connection.execSQL(
            """
            ALTER TABLE `cpe_config` ADD COLUMN `is_pptp_alg_enabled` INTEGER NOT NULL DEFAULT false
            """.trimIndent()
        )
    }
}
