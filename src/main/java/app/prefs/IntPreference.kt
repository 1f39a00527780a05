/*
 * Property delegate that reads and writes an Int through a SettingsStore; every read passes the
 * constructor default as the store's fallback.
 */
package app.prefs

import app.settings.store.SettingsStore

class IntPreference(
    private val settings: SettingsStore,
    keyName: String?,
    private val defaultValue: Int,
) : PreferenceDelegate<Int>(keyName) {

    override fun writeValue(key: String, value: Int) {
        writeInt(key, value)
    }

    override fun readValue(key: String): Int {
        return settings.getInt(key, defaultValue)
    }

    fun writeInt(key: String, value: Int) {
        settings.putInt(key, value)
    }
}
