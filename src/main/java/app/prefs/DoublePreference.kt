/*
 * Property delegate that reads and writes a Double through a SettingsStore; every read hands the
 * constructor default to the store as its fallback.
 */
package app.prefs

import app.settings.store.SettingsStore

class DoublePreference(
    private val settings: SettingsStore,
    keyName: String?,
    private val defaultValue: Double,
) : PreferenceDelegate<Double>(keyName) {

    override fun writeValue(key: String, value: Double) {
        writeDouble(key, value)
    }

    override fun readValue(key: String): Double {
        return settings.getDouble(key, defaultValue)
    }

    /**
     * Passes the value on unchanged, so its encoding is up to the store.
     */
    fun writeDouble(key: String, value: Double) {
        settings.putDouble(key, value)
    }
}
