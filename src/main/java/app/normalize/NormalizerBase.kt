/*
 * Both public entry points call normalizeValue exactly once. format returns its result, and
 * normalizeWithFallback also passes that same result to the optional callback before returning it.
 */
package app.normalize

/**
 * Base of the normalizers: a subclass turns a value into its normal form in [normalizeValue];
 * callers go through [format], or [normalizeWithFallback] to hand the result on as well.
 */
abstract class NormalizerBase<T> {
    abstract fun normalizeValue(value: T): T

    fun format(value: T): T = normalizeValue(value)

    /** Normalizes [value] and passes the result to [fallback], when one is given. */
    fun normalizeWithFallback(value: T, fallback: ((T) -> Unit)? = null): T =
        normalizeValue(value).also { fallback?.invoke(it) }
}
