/*
 * Each emission of get carries a complete list rather than a single record.
 */
package app.repository

import com.norrovex.quasar.api.model.stats.telvatix.aggregation.TelvatixClientLastOnline
import kotlinx.coroutines.flow.Flow

/**
 * The time telvatix last saw each client of the unit, one record per device.
 */
interface TelvatixClientLastOnlineRepository {
    fun get(): Flow<List<TelvatixClientLastOnline>>
}
