/*
 * Base class for the typed preference delegates. On each property get or set it works out a key
 * and hands it to readValue or writeValue, which the subclasses implement against a store.
 */
package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T>(
    private val keyName: String?,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Without an explicit key name, the property's own name is the key, so a property named
        // theme reads the key "theme".
        val key = keyName ?: property.name
        return readValue(key)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = keyName ?: property.name
        writeValue(key, value)
    }

    abstract fun readValue(key: String): T

    abstract fun writeValue(key: String, value: T)
}
