/*
 * Property delegate for an optional String. Reading a missing key gives null, and assigning null
 * deletes the key instead of storing a value.
 */
package app.prefs

import app.settings.store.SettingsStore

class StringPreference(
    private val settings: SettingsStore,
    keyName: String?,
) : PreferenceDelegate<String?>(keyName) {

    override fun writeValue(key: String, value: String?) {
        writeString(key, value)
    }

    override fun readValue(key: String): String? {
        return settings.getStringOrNull(key)
    }

    fun writeString(key: String, value: String?) {
        // Removing the key keeps null round-tripping: a later read finds no key, and
        // getStringOrNull returns null.
        if (value == null) {
            settings.remove(key)
            return
        }
        settings.putString(key, value)
    }
}
