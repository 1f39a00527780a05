/*
 * Extension factories that let any SettingsStore back a delegated property, as in var count by
 * store.intPreference(null, 0). A null key means the property's name is used. The string version
 * takes no default: a missing key reads as null.
 */
package app.prefs

import app.settings.store.SettingsStore
import kotlin.properties.ReadWriteProperty

fun SettingsStore.booleanPreference(
    key: String?,
    defaultValue: Boolean,
): ReadWriteProperty<Any?, Boolean> = BooleanPreference(this, key, defaultValue)

fun SettingsStore.stringPreference(
    key: String?,
): ReadWriteProperty<Any?, String?> = StringPreference(this, key)

fun SettingsStore.intPreference(
    key: String?,
    defaultValue: Int,
): ReadWriteProperty<Any?, Int> = IntPreference(this, key, defaultValue)

fun SettingsStore.doublePreference(
    key: String?,
    defaultValue: Double,
): ReadWriteProperty<Any?, Double> = DoublePreference(this, key, defaultValue)

fun SettingsStore.longPreference(
    key: String?,
    defaultValue: Long,
): ReadWriteProperty<Any?, Long> = LongPreference(this, key, defaultValue)
