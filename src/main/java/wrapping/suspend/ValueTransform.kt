/*
 * provideValue returns the same State instance each time, so Compose readers see every transform's
 * write and recompose; transform itself never suspends.
 */
package wrapping.suspend

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Holds a value as Compose state; each transform replaces it and returns the new value.
 */
class ValueTransform(obj: Any?) : SuspendingTransform {
    private val state = mutableStateOf(obj)

    override suspend fun transform(obj: Any?): Any? {
        state.value = obj
        return obj
    }

    override fun provideValue(): State<*> = state
}
