/*
 * Produces a stream of SiteOutageInfoStat for the account. A status flow, chosen by account
 * region, tells whether the unit has a problem. getSiteOutageInfoFlow polls it every 30 seconds
 * and, on each reading, either fetches outage info from SiteOutageStatsRepository or clears the
 * stored dismissed flag and emits a no-outage stat. AccountSettings is shared state: it is reset
 * on healthy readings and read back when the stream fails.
 */
package app.router

import app.device2.ProductLine
import kotlinx.coroutines.flow.conflate as emitLastItem
import app.flow.onErrorEmitItem
import app.flow.pollUntilSuccess
import app.pairing.OnlineStatus
import app.device3.AccountSettings
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

class SiteOutageProvider(
    private val getSiteOutageInfoUseCase: SiteOutageStatsRepository,
    private val accountSettings: AccountSettings,
    private val tomahawkStatusUseCase: ConnectionStatusFlow,
    private val totemStatusUseCase: ConnectionIssueMonitor,
    private val getUnitType: AccountRegionProvider
) {

    // Emits true while the unit reports a problem: offline for Tomahawk, a non-empty status set for Totem.
    private fun createStatusFlow(): Flow<Boolean> {
        return when (getUnitType.getAccountRegion()) {
            ProductLine.TOMAHAWK -> {
                // conflate keeps only the newest status when the collector is slow, so stale
                // readings are dropped rather than queued for the mapping below.
                val onlineStatus = tomahawkStatusUseCase.observeOnlineStatus().emitLastItem()
                object : Flow<Boolean> {
                    override suspend fun collect(collector: FlowCollector<Boolean>) {
                        onlineStatus.collect {
                            val isOffline = it == OnlineStatus.OFFLINE
                            collector.emit(isOffline)
                        }
                    }
                }
            }

            else -> {
                // Any region other than TOMAHAWK uses the issues set. For example, two open issues
                // emit true and an empty set emits false.
                val onlineStatus = totemStatusUseCase.issues().emitLastItem()
                object : Flow<Boolean> {
                    override suspend fun collect(collector: FlowCollector<Boolean>) {
                        onlineStatus.collect {
                            collector.emit(it.isNotEmpty())
                        }
                    }
                }
            }
        }
    }

    /**
     *  Re-reads the unit status every 30 seconds and loads the outage info while a
     *  problem is reported; on failure it falls back to the stored account setting.
     */
    fun getSiteOutageInfoFlow() = pollUntilSuccess(interval = 30.seconds) {
        createStatusFlow()
    }
        .map {
            if (it == true) {
                getSiteOutageInfoUseCase.getSiteOutageInfo()
            } else {
                // Each healthy reading resets the stored dismissed flag to false, which is what
                // the error fallback below then reports unless the flag is changed again.
                accountSettings.setSiteOutageDismissed(false)
                SiteOutageInfoStat(false)
            }
        }
        .onErrorEmitItem {
            SiteOutageInfoStat(accountSettings.getSiteOutageDismissed())
        }
}
