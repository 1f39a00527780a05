/*
 * Property delegate that reads and writes a Long through a SettingsStore; every read passes the
 * constructor default as the store's fallback.
 */
package app.prefs

import app.settings.store.SettingsStore

class LongPreference(
    private val settings: SettingsStore,
    keyName: String?,
    private val defaultValue: Long,
) : PreferenceDelegate<Long>(keyName) {

    override fun writeValue(key: String, value: Long) {
        writeLong(key, value)
    }

    override fun readValue(key: String): Long {
        return settings.getLong(key, defaultValue)
    }

    fun writeLong(key: String, value: Long) {
        settings.putLong(key, value)
    }
}
