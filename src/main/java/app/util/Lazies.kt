/*
 * Lets callers reach the helpers as Lazies.create, Lazies.isTrue and Lazies.totalLength.
 */
package app.util

/**
 * Small shared helpers: unsynchronized lazy values for main-thread use, a null-safe boolean test
 * and the summed length of a list of strings.
 */
object Lazies {

    /**
     * Delegates to fastLazy: the value is built on first access with no locking, so the result
     * must not be shared across threads.
     */
    fun <T> create(initializer: () -> T): Lazy<T> = fastLazy(initializer)

    /** True only for a non-null true value. */
    fun isTrue(value: Boolean?): Boolean = value == true

    /** The combined length of all strings, e.g. 7 for ["abc", "defg"]. */
    fun totalLength(strings: List<String>): Int = strings.sumOf { it.length }
}
