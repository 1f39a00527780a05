/*
 * Maps each primitive type to the matching app.prefs delegate factory, called with the store as
 * receiver, and passes the key and default through unchanged. Nothing is cached here, because each
 * call returns a new ReadWriteProperty bound to the key. Two properties declared with the same key
 * therefore share one stored value; they differ only in the default each reads when the key is
 * absent.
 */
package app.settings.store

import app.prefs.booleanPreference
import app.prefs.doublePreference
import app.prefs.intPreference
import app.prefs.longPreference
import app.prefs.stringPreference
import kotlin.properties.ReadWriteProperty

/**
 * Property delegates kept under a fixed key of a [SettingsStore], as the settings repositories
 * use them (`var x by settings.intSetting("x", defaultValue = 0)`). Each read and write goes
 * straight to the store, through the `app.prefs` delegates.
 */
fun SettingsStore.boolSetting(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
    booleanPreference(key, defaultValue)

fun SettingsStore.intSetting(key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> =
    intPreference(key, defaultValue)

fun SettingsStore.longSetting(key: String, defaultValue: Long): ReadWriteProperty<Any?, Long> =
    longPreference(key, defaultValue)

fun SettingsStore.doubleSetting(key: String, defaultValue: Double): ReadWriteProperty<Any?, Double> =
    doublePreference(key, defaultValue)

/** A missing key reads as null, and writing null removes the key. */
fun SettingsStore.stringOrNull(key: String): ReadWriteProperty<Any?, String?> =
    stringPreference(key)
