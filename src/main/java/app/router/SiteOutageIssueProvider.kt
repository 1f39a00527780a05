/*
 * Maps each online-status emission to a set of issues. Online gives an empty set; otherwise the
 * outage stats are fetched and either a site-outage or a unit-unreachable issue is produced,
 * timestamped by the TimeProvider.
 */
package app.router

import app.flow.onErrorEmitItem
import app.pairing.OnlineStatus
import app.time.TimeProvider
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.Issue.IssueId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Determines if it is likely that a site outage is occurring based on the site outage info and
 * the unit's connection status.
 */
class SiteOutageIssueProvider(
    private val tomahawkStatus: ConnectionStatusFlow,
    private val getSiteOutageInfo: SiteOutageStatsRepository,
    private val timeProvider: TimeProvider,
) {

    fun observeIssues(): Flow<Set<Issue>> {
        return tomahawkStatus.observeOnlineStatus().map {
            // Online short-circuits without querying the outage stats.
            if (it == OnlineStatus.ONLINE) return@map emptySet<Issue>()
            resolveIssue()
        }.onErrorEmitItem {
            // An error from the status flow or the stats lookup yields a single unit-unreachable
            // issue instead.
            setOf(Issue.create(IssueId.UNIT_UNREACHABLE, timeProvider.now()))
        }
    }

    private suspend fun resolveIssue(): Set<Issue> {
        // Fetched again on every non-online emission; nothing is cached here.
        val siteOutageInfo = getSiteOutageInfo.getSiteOutageInfo()
        return if (siteOutageInfo.isInOutage) {
            setOf(Issue.create(IssueId.SITE_OUTAGE_ISSUE, timeProvider.now()))
        } else {
            setOf(Issue.create(IssueId.UNIT_UNREACHABLE, timeProvider.now()))
        }
    }
}
