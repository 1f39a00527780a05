/*
 * Builds the current database, rewrites it by hand into its version-19 form, then reopens it
 * through DatabaseFactory so that Room runs the migrations. Three things together show the upgrade
 * ran to the end: version 21 after reopening, no cpe_config table, and the Wi-Fi columns present
 * in db_cpe_config.
 */
package com.norrovex.quasar

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.di2.DatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account sync's store: Room upgrades a version-19 database through Migration19To20 and the 20→21 columns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StarryDatabaseMigrationTest {

    @Test
    fun upgradesAStoreFromVersion19() {
        val context = RuntimeEnvironment.getApplication()
        // Opening the writable database creates the file at the current schema, and closing it
        // releases Room's connection before the raw connection below edits the file.
        DatabaseFactory.provideDatabase(context).apply { openHelper.writableDatabase; close() }
        // Back to version 19: the CPE configuration was the old cpe_config table then.
        SQLiteDatabase.openDatabase(context.getDatabasePath("quasar").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE db_cpe_config")
            it.execSQL("CREATE TABLE cpe_config (id INTEGER PRIMARY KEY NOT NULL)")
            // Setting the version to 19 is what makes the next Room open migrate.
            it.version = 19
        }
        val db = DatabaseFactory.provideDatabase(context).openHelper.writableDatabase
        assertEquals(21, db.version)
        db.query("SELECT name FROM sqlite_master WHERE name = 'cpe_config'").use { assertEquals(0, it.count) }
        val columns = db.query("PRAGMA table_info(db_cpe_config)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }
        assertTrue(columns.containsAll(listOf("wifi_ssid_1", "wifi_security_mode_1", "wifi_security_mode_7")))
    }
}
