/*
 * Maps the router's health-stat stream to an online or offline status, and hands that mapping to
 * pollFlow with a 30-second interval. A hand-written Flow wrapper subscribes to the stat stream
 * through a collector. That collector turns each stat point into a status and forwards it straight
 * away. It judges the point's last-online time against a cutoff taken from the clock at the moment
 * of each emission.
 */
package app.router

import stats.StatPoint as ConnectionStats
import app.flow.pollUntilSuccess as pollFlow
import app.pairing.OnlineStatus
import app.time.TimeProvider2
import devicestats.HealthStatSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

class ConnectionStatusFlow(
    private val getRouterConnectionStats: HealthStatSources,
    private val timeProvider: TimeProvider2,
) {
    /**
     * Recomputed on every read, so each emission uses the current time: with now at 1,000,000 ms
     * the cutoff is 935,000 ms.
     */
    private val onlineThreshold
        get() = timeProvider.now().toEpochMilliseconds() - THRESHOLD_MS_ONLINE

    fun observeOnlineStatus(): Flow<OnlineStatus> {
        return pollFlow(
            interval = 30.seconds,
        ) {
            getRouterConnectionStats.observeUnitState()
                .toOnlineStatusFlow()
        }
    }

    private fun Flow<ConnectionStats?>.toOnlineStatusFlow(): Flow<OnlineStatus> {
        return OnlineStatusFlow(this)
    }

    private inner class OnlineStatusFlow(private val upstream: Flow<ConnectionStats?>) : Flow<OnlineStatus> {
        override suspend fun collect(collector: FlowCollector<OnlineStatus>) {
            upstream.collect(OnlineStatusCollector(collector))
        }

        private inner class OnlineStatusCollector(private val collector: FlowCollector<OnlineStatus>) :
            FlowCollector<ConnectionStats?> {
            /**
             * A null stats value, a null lastOnline, or a time older than the cutoff all fall
             * through to OFFLINE.
             */
            override suspend fun emit(value: ConnectionStats?) {
                (
                    value
                        ?.lastOnline()
                        ?.takeIf {
                            // A time exactly at the cutoff still counts as ONLINE.
                            it.toEpochMilliseconds() >= onlineThreshold
                        }
                        ?.let {
                            OnlineStatus.ONLINE
                        }
                        ?: OnlineStatus.OFFLINE
                    )
                    .also { status ->
                        collector.emit(status)
                    }
            }
        }
    }

    /**
     * 65,000 ms, subtracted from the current time to form the online cutoff.
     */
    private companion object {
        // 1 minute plus 5 seconds
        const val THRESHOLD_MS_ONLINE = (60 * 1_000) + (5 * 1_000)
    }
}
