/*
 * Stores no text; every read and write goes to the view the lambda gives at that access.
 */
package app.delegate

import android.widget.TextView
import kotlin.reflect.KProperty

/**
 * Delegates a String property to the text of a TextView. The view is looked up through [view] on
 * each access, so the property can be declared before the view exists.
 */
class LazyViewDelegate<T : TextView>(private val view: () -> T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String = view().text.toString()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Setting null clears the view, and a later read then returns an empty string.
        view().text = value
    }
}
