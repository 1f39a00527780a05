/*
 * Tests GetTelvatixThroughputStat through a TelvatixRepository whose observeMetrics emits fixed
 * lists of net rows, one list per emission, and collects every stat that comes out. The cases pin
 * the arithmetic. Counter growth is turned into bits by multiplying by 8. It is divided by the
 * whole 30-second samples between the newest read and the one after it, with at least one sample.
 * Received bytes feed download and sent bytes feed upload.
 */
package devicestats

import com.norrovex.quasar.api.model.stats.ThroughputStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNetStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import telvatix.TelvatixRepository

/** The throughput on a Telvatix unit: the counters' growth between its two latest reads, per 30-second sample, in bits. */
class GetTelvatixThroughputStatTest {
    /**
     * The row is placed at the given second. sent may be null, and the two trailing counters are
     * always zero.
     */
    private fun row(seconds: Long, sent: Long?, received: Long) =
        TelvatixMetric("net", Instant.fromEpochSeconds(seconds), TelvatixNetStat(sent, received, 0, 0), TelvatixNoOpTags())

    /**
     * Each list passed becomes one emission, and each emission yields one stat, so the result has
     * one entry per list, in order.
     */
    private fun throughput(vararg reads: List<TelvatixMetric<TelvatixNetStat, TelvatixNoOpTags>>): List<ThroughputStat> =
        runBlocking {
            GetTelvatixThroughputStat(object : TelvatixRepository {
                override fun observeMetrics() = flowOf(*reads)
            }).observeStats().toList()
        }

    /**
     * First case: received grows by 600, which is 4,800 bits over 95 / 30 = 3 samples, giving
     * 1,600; sent grows by 300, giving 800. Second case: 10 seconds make no whole sample and count
     * as one, so a growth of 100 gives 800.
     */
    @Test
    fun theGrowthIsSpreadOverTheWholeSamplesBetweenTheReads() {
        // 95 seconds apart are three whole samples; the newest read comes first.
        assertEquals(listOf(ThroughputStat(downloadBits = 1_600, uploadBits = 800)),
            throughput(listOf(row(1_095, 1_300, 2_600), row(1_000, 1_000, 2_000))))
        // Reads closer than a sample count as one; a missing sent counter as nothing sent.
        assertEquals(listOf(ThroughputStat(downloadBits = 800, uploadBits = 0)),
            throughput(listOf(row(1_010, null, 2_100), row(1_000, null, 2_000))))
        // A lone read is all growth since nothing; no read is none.
        assertEquals(listOf(ThroughputStat(downloadBits = 16_000, uploadBits = 8_000), ThroughputStat(0, 0)),
            throughput(listOf(row(1_000, 1_000, 2_000)), emptyList()))
    }
}
