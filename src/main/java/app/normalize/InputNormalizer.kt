/*
 * Only strings change: they are trimmed, and become null if nothing is left. Numbers, booleans and
 * all other types come back as they were given.
 */
package app.normalize

import javax.inject.Inject

/**
 * Normalizes values typed into a form before they are stored: text is trimmed and blank text
 * becomes null; other values pass through unchanged.
 */
class InputNormalizer @Inject constructor() {

    @Suppress("UNCHECKED_CAST")
    fun <T> normalize(value: T?): T? = when (value) {
        is String -> value.trim().takeIf { it.isNotEmpty() } as T?
        else -> value
    }
}
