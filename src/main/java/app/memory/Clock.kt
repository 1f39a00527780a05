package app.memory

/**
 * Provides a way to get the current time in milliseconds.
 */
object Clock {
    /**
     * Kept as a function so the time source can be swapped without changing callers.
     */
    private var nowProvider: () -> Long = System::currentTimeMillis

    /**
     * Returns the current time in milliseconds since the epoch.
     */
    fun now(): Long = nowProvider.invoke()
}
