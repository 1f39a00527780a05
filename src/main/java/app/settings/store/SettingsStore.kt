/*
 * The storage contract that the settings delegates and index operators build on. Each type has two
 * getters, one with a caller-supplied default and one nullable, and a matching put method; remove
 * drops one key and clear drops them all. Float is the exception: it has only a nullable getter
 * and a put method, with no getter that takes a default.
 */
package app.settings.store

/**
 * A key-value store for settings, written and read by key. `app/prefs/SharedPrefsSettings.kt` keeps
 * it in SharedPreferences. The `*OrNull` getters return null for a key that is not stored.
 */
interface SettingsStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getBooleanOrNull(key: String): Boolean?
    fun getString(key: String, defaultValue: String): String
    fun getStringOrNull(key: String): String?
    fun getDouble(key: String, defaultValue: Double): Double
    fun getDoubleOrNull(key: String): Double?
    fun getFloatOrNull(key: String): Float?
    fun getInt(key: String, defaultValue: Int): Int
    fun getIntOrNull(key: String): Int?
    fun getLong(key: String, defaultValue: Long): Long
    fun getLongOrNull(key: String): Long?
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun remove(key: String)
    fun clear()
}
