/*
 * Property delegate that keeps a Boolean in a SettingsStore under a resolved key, passing the
 * constructor default to the store on every read.
 */
package app.prefs

import app.settings.store.SettingsStore

class BooleanPreference(
    private val settings: SettingsStore,
    keyName: String?,
    private val defaultValue: Boolean,
) : PreferenceDelegate<Boolean>(keyName) {

    override fun writeValue(key: String, value: Boolean) {
        writeBoolean(key, value)
    }

    override fun readValue(key: String): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    /**
     * Writes go straight to putBoolean, so when the value is saved depends on the store.
     */
    fun writeBoolean(key: String, value: Boolean) {
        settings.putBoolean(key, value)
    }
}
