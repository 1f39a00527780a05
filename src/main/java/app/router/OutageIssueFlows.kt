/*
 * Turns two cloud requests into one stream of issues for a third-party router. A device status
 * request is mapped through PingStatusFlow to an online state, then through IssueFlow to an
 * optional unreachable issue. A site outage stats request is mapped through SiteOutageFlow to a
 * set holding at most a site outage issue. observeIssues combines the two, so it emits only once
 * both sides have emitted, and again whenever either one does. Each issue is stamped with
 * timeProvider's current time when it is built.
 */
package app.router

import app.cloudapi.DeviceApi
import app.flow.fromSupplier
import app.flow.onErrorEmitItem as onErrorReturnItem
import app.pairing.OnlineStatus
import app.pairing.UnitState
import app.device3.AccountSettings
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.UnitPing
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class OutageIssueFlows(
    private val cpeConfigApiWebService: DeviceApi,
    private val getSiteOutageInfo: SiteOutageStatsRepository,
    private val timeProvider: TimeProvider2,
    private val accountSettings: AccountSettings,
) {

    /**
     * The error handler sits between the two wrappers, so a request error becomes OFFLINE and
     * still reaches IssueFlow as an unreachable issue instead of ending the stream.
     */
    private fun pingIssueFlow(serialNumber: String) =
        fromSupplier {
            cpeConfigApiWebService.getDeviceStatus(serialNumber)
        }
            .let { PingStatusFlow(it) }
            .onErrorReturnItem { OnlineStatus.OFFLINE }
            .let { IssueFlow(it) }

    /**
     * If the stats request fails, the outage flag kept in accountSettings decides instead, so the
     * last known outage state is reported.
     */
    private fun siteOutageFlow(): Flow<Set<Issue>> =
        fromSupplier {
            getSiteOutageInfo.getSiteOutageInfo()
        }
            .onErrorReturnItem { SiteOutageInfoStat(accountSettings.getLastOutageFlag()) }
            .let { SiteOutageFlow(it) }

    // Units without a serial only report site outages
    fun observeIssues(state: UnitState.ThirdPartyRouter): Flow<Set<Issue>> =
        (state.equipment.macAddress?.let { pingIssueFlow(it) } ?: flowOf<Issue?>(null))
            .combine(siteOutageFlow()) { issue, siteOutages ->
                issue?.let { siteOutages + it } ?: siteOutages
            }


    private class PingStatusFlow(val upstream: Flow<UnitPing>) : Flow<OnlineStatus> {
        override suspend fun collect(collector: FlowCollector<OnlineStatus>) {
            upstream.collect(PingStatusCollector(collector))
        }

        private class PingStatusCollector(val downstream: FlowCollector<OnlineStatus>) : FlowCollector<UnitPing> {
            override suspend fun emit(value: UnitPing) {
                // A failed ping counts as offline; a failed request is turned into OFFLINE by the
                // caller.
                val pingStatus = when (value.success) {
                    true -> OnlineStatus.ONLINE
                    false -> OnlineStatus.OFFLINE
                }
                downstream.emit(pingStatus)
            }
        }
    }

    /**
     * Emits null for every status except OFFLINE, which lets the combined set drop an earlier
     * unreachable issue once the unit answers again.
     */
    private inner class IssueFlow(val upstream: Flow<OnlineStatus>) : Flow<Issue?> {
        override suspend fun collect(collector: FlowCollector<Issue?>) {
            upstream.collect(IssueCollector(collector))
        }

        private inner class IssueCollector(val downstream: FlowCollector<Issue?>) : FlowCollector<OnlineStatus> {
            override suspend fun emit(value: OnlineStatus) {
                val pingIssue = when (value) {
                    OnlineStatus.OFFLINE -> Issue.IssueId.UNIT_UNREACHABLE
                    else -> null
                }?.let { Issue.create(it, timeProvider.now()) }

                downstream.emit(pingIssue)
            }
        }
    }

    private inner class SiteOutageFlow(val upstream: Flow<SiteOutageInfoStat>) : Flow<Set<Issue>> {
        override suspend fun collect(collector: FlowCollector<Set<Issue>>) {
            upstream.collect(SiteOutageCollector(collector))
        }

        private inner class SiteOutageCollector(val downstream: FlowCollector<Set<Issue>>) : FlowCollector<SiteOutageInfoStat> {
            override suspend fun emit(value: SiteOutageInfoStat) {
                // A true isInOutage gives a one-element set and false gives an empty set;
                // observeIssues then adds any ping issue, so an outage plus an offline unit yields
                // a set of both issues.
                val issues = when (value.isInOutage) {
                    false -> setOf()
                    true -> setOf(Issue.create(Issue.IssueId.SITE_OUTAGE_ISSUE, timeProvider.now()))
                }
                downstream.emit(issues)
            }
        }
    }
}
