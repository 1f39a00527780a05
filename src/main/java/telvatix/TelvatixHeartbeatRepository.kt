/*
 * Each element is a TelvatixMetric pairing TelvatixHeartbeatStat with TelvatixNoOpTags, and
 * TelvatixHeartbeatSource implements this contract.
 */
package telvatix

import com.norrovex.quasar.api.model.stats.telvatix.TelvatixHeartbeatStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import kotlinx.coroutines.flow.Flow

/**
 * Heartbeat metrics that the unit reports to Telvatix; [get] emits each heartbeat as it is read.
 */
interface TelvatixHeartbeatRepository {
    fun get(): Flow<TelvatixMetric<TelvatixHeartbeatStat, TelvatixNoOpTags>>
}
