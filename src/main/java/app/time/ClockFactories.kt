/*
 * Wraps a TimeProvider2 in TimeProviderImpl so it can serve as a TimeProvider.
 */
package app.time

fun createTimeProvider(timeProvider: TimeProvider2): TimeProvider {
    return TimeProviderImpl(timeProvider)
}
