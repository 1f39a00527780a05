/*
 * Implements SettingsStore on top of Android SharedPreferences. Each put or remove opens its own
 * editor, then commits synchronously or applies asynchronously, as useCommit chose at
 * construction. Doubles have no native slot, so they are stored as their raw 64-bit pattern in a
 * long entry and decoded on read. The OrNull getters call contains first, so they tell a missing
 * key apart from a stored zero, false or empty string.
 */
package app.prefs

import app.settings.store.SettingsStore
import android.content.SharedPreferences

class SharedPrefsSettings(
    private val delegate: SharedPreferences,
    private val useCommit: Boolean = false
) : SettingsStore {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        delegate.getBoolean(key, defaultValue)

    override fun getBooleanOrNull(key: String): Boolean? =
        if (delegate.contains(key)) delegate.getBoolean(key, false) else null

    override fun getString(key: String, defaultValue: String): String =
        delegate.getString(key, defaultValue) ?: defaultValue

    override fun getStringOrNull(key: String): String? =
        if (delegate.contains(key)) delegate.getString(key, "") else null

    override fun getDouble(key: String, defaultValue: Double): Double =
        java.lang.Double.longBitsToDouble(delegate.getLong(key, defaultValue.toRawBits()))

    override fun getDoubleOrNull(key: String): Double? =
        if (delegate.contains(key)) java.lang.Double.longBitsToDouble(delegate.getLong(key, 0.0.toRawBits())) else null

    override fun getFloatOrNull(key: String): Float? =
        if (delegate.contains(key)) delegate.getFloat(key, 0f) else null

    override fun getInt(key: String, defaultValue: Int): Int =
        delegate.getInt(key, defaultValue)

    override fun getIntOrNull(key: String): Int? =
        if (delegate.contains(key)) delegate.getInt(key, 0) else null

    override fun getLong(key: String, defaultValue: Long): Long =
        delegate.getLong(key, defaultValue)

    override fun getLongOrNull(key: String): Long? =
        if (delegate.contains(key)) delegate.getLong(key, 0L) else null

    override fun putBoolean(key: String, value: Boolean) {
        val editor = delegate.edit().putBoolean(key, value)
        // With the default useCommit of false, apply updates memory at once and writes to disk
        // later; commit blocks until the write is done.
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun putDouble(key: String, value: Double) {
        // Stored through putLong as raw bits, which is why getDouble and getDoubleOrNull read a
        // long and convert it back.
        val editor = delegate.edit().putLong(key, value.toRawBits())
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun putFloat(key: String, value: Float) {
        val editor = delegate.edit().putFloat(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun putInt(key: String, value: Int) {
        val editor = delegate.edit().putInt(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun putLong(key: String, value: Long) {
        val editor = delegate.edit().putLong(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun putString(key: String, value: String) {
        val editor = delegate.edit().putString(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun remove(key: String) {
        val editor = delegate.edit().remove(key)
        if (useCommit) editor.commit() else editor.apply()
    }

    override fun clear() {
        val editor = delegate.edit()
        // Removes each key present at call time inside one editor, so they are all dropped in a
        // single commit or apply.
        delegate.all.keys.forEach { editor.remove(it) }
        if (useCommit) editor.commit() else editor.apply()
    }
}
