/*
 * setValue stores before calling onChange, so a callback that reads the property sees the new
 * value. The initial value never triggers onChange, and assigning an equal value still does.
 */
package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a property's value and runs [onChange] with the new value after every assignment, e.g.
 * `var data: ChartData by OnChangeDelegate(ChartData()) { rebuild(it) }`.
 */
class OnChangeDelegate<T>(
    initialValue: T,
    private val onChange: (T) -> Unit,
) : ReadWriteProperty<Any?, T> {
    private var value: T = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onChange(value)
    }
}
