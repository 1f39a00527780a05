/*
 * Keeps, for each string key, the epoch-millisecond time it was last recorded, taken from the
 * injected time provider.
 */
package app.api.service

import app.time.TimeProvider2

class TimedCache(
    private val timeProvider: TimeProvider2,
    private val timeoutMillis: Long,
) {

    private val timestamps = mutableMapOf<String, Long>()

    fun remove(key: String) {
        timestamps.remove(key)
    }

    fun record(key: String) {
        // Recording a key that is already present overwrites its earlier time.
        timestamps[key] = timeProvider.now().toEpochMilliseconds()
    }
}
