/*
 * One state flow per source holds only the newest stat and starts out empty.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the latest stat of one kind as the station's socket reports it; [get] replays the latest
 * stat to each new collector and then follows every [write].
 */
open class StatsSource<T : Any> {
    private val latest = MutableStateFlow<T?>(null)

    open suspend fun write(stat: T) {
        // A stat equal to the current one emits nothing, since a state flow skips equal values.
        latest.value = stat
    }

    /**
     * Nothing is emitted before the first write, because the null start value is filtered out.
     */
    fun get(): Flow<T> = latest.filterNotNull()
}
