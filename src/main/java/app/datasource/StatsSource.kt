/*
 * Each get call returns a flow typed Any, so collectors must cast the values.
 */
package app.datasource

import kotlinx.coroutines.flow.Flow

/** A source of one kind of station stats, loaded from whichever system provides them. */
interface StatsSource {
    fun get(): Flow<Any>
}
