/*
 * Any exception from normalizing calls fallback with null and yields null instead of propagating.
 */
package app.normalize

fun <T> NormalizerBase<T?>.normalizeOrNull(value: T?, fallback: ((T?) -> Unit)? = null): T? {
    val r = try {
        normalizeWithFallback(value, fallback)
    } catch (e: Exception) {
        fallback?.invoke(null)
        null
    }
    return r
}
