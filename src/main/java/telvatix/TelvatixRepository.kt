/*
 * Unlike the heartbeat contract, each emission is a whole List of net-stat metrics, so one read
 * may carry several metrics or none.
 */
package telvatix

import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNetStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import kotlinx.coroutines.flow.Flow

/**
 * The network counters that the unit reports to Telvatix; [observeMetrics] emits each read, newest
 * metric first.
 */
interface TelvatixRepository {
    fun observeMetrics(): Flow<List<TelvatixMetric<TelvatixNetStat, TelvatixNoOpTags>>>
}
