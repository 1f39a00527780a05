/*
 * Turns each list of metric rows from the Telvatix repository into one throughput stat. It takes
 * the byte counters of the first two rows, subtracts them, spreads the difference over the 30
 * second intervals between the two timestamps, and converts bytes to bits.
 */
package devicestats

import app.time.millisBetween
import com.norrovex.quasar.api.model.stats.ThroughputStat
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvatix.TelvatixRepository

class GetTelvatixThroughputStat(private val telvatixRepository: TelvatixRepository) {

    fun observeStats(): Flow<ThroughputStat> = flow {
        telvatixRepository.observeMetrics().collect { rows ->
            val lastRow = rows.getOrNull(0)
            val secondLastRow = rows.getOrNull(1)

            // A missing row or stat counts as zero, and a null tx counts as zero bytes.
            val (lastTx, lastRx) = lastRow?.stat?.let { (it.bytesSent ?: 0L) to it.bytesReceived } ?: (0L to 0L)
            val (previousTx, previousRx) = secondLastRow?.stat?.let { (it.bytesSent ?: 0L) to it.bytesReceived } ?: (0L to 0L)

            val txDelta = lastTx - previousTx
            val rxDelta = lastRx - previousRx

            // Number of 30 second sample intervals between the two rows, at least one
            val elapsedSamples =
                if (lastRow == null || secondLastRow == null) 1L
                else {
                    val diff = secondLastRow.timeInstance.millisBetween(lastRow.timeInstance)

                    // Rows 90 seconds apart give 3 intervals. Any gap under 30 seconds truncates
                    // to 0 and is raised to 1, so the division below never divides by zero.
                    max((diff / 30.seconds).toLong(), 1L)
                }

            emit(
                ThroughputStat(
                    uploadBits = (txDelta / elapsedSamples) * 8,
                    downloadBits = (rxDelta / elapsedSamples) * 8
                )
            )
        }
    }
}
