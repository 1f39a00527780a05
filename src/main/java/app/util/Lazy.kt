package app.util

/**
 * A lazy value for main-thread use: initialized once, with no synchronization.
 */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
