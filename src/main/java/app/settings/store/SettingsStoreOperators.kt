/*
 * Indexing operators that forward to SettingsStore; only String and Boolean get them. For example,
 * store["k"] = null calls remove("k"), after which store["k"] reads null.
 */
package app.settings.store

/**
 * Index access to a [SettingsStore]: `store[key]` reads a string or null, `store[key, default]`
 * reads with a default, and `store[key] = value` writes, a null string removing the key.
 */
operator fun SettingsStore.get(key: String): String? = getStringOrNull(key)

operator fun SettingsStore.get(key: String, defaultValue: String): String = getString(key, defaultValue)

operator fun SettingsStore.get(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

operator fun SettingsStore.set(key: String, value: String?) {
    if (value == null) remove(key) else putString(key, value)
}

operator fun SettingsStore.set(key: String, value: Boolean) = putBoolean(key, value)
