/*
 * Builds a live set of connection issues for the current usersite from two sources: router health
 * stats, which each give at most one issue, and the unit's connection status, which gives one
 * issue or null. issues() reads the usersite id once and merges both flows, falling back to an
 * empty set on error; with no id it returns a flow built from an InvalidUsersiteIdException.
 */
package app.router

import app.collections.plusIfNotNull
import app.flow.onErrorEmitItem
import app.flow.fromThrowable
import stats.StatPoint as LinkStatus
import app.pairing.ConnectionStatus
import app.device3.AccountSettings
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.exception.InvalidUsersiteIdException
import devicestats.HealthStatSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ConnectionIssueMonitor(
    private val timeProvider: TimeProvider2,
    private val accountSettings: AccountSettings,
    private val getRouterConnectionStats: HealthStatSources,
    private val getTotemUnitConnectionState: SiteStatusRepository
) {
    private fun unitStateFlow(
        usersiteId: String
    ): Flow<Issue?> =
        getTotemUnitConnectionState
            .observeConnectionStatus(usersiteId)
            .map { unitConnectionState ->
                when (unitConnectionState) {
                    // Only these three statuses become an issue, stamped with the current time;
                    // any other status yields null, so issues() adds nothing from the unit side.
                    ConnectionStatus.UNREACHABLE ->
                        Issue.create(Issue.IssueId.UNIT_UNREACHABLE, timeProvider.now())

                    ConnectionStatus.REQUEST_ERROR ->
                        Issue.create(Issue.IssueId.CLOUD_PING_REQUEST_ERROR, timeProvider.now())

                    ConnectionStatus.SITE_OUTAGE ->
                        Issue.create(Issue.IssueId.SITE_OUTAGE_ISSUE, timeProvider.now())

                    else -> null
                }
            }

    private fun issuesFor(status: LinkStatus?): Set<Issue> {
        val issues = LinkedHashSet<Issue>()
        // Branch order sets priority: a stat with the cable disconnected reports only the cable
        // issue even if the site is also offline, and a stat passing both checks leaves the set
        // empty.
        when {
            status != null && !status.isCableConnected() ->
                issues.add(Issue.create(Issue.IssueId.LINK_STATUS_CABLE_ISSUE, status.lastOnline()))

            status != null && !status.isSiteOnline() ->
                issues.add(Issue.create(Issue.IssueId.LINK_STATUS_OUTAGE_ISSUE, status.lastOnline()))

            // With no stat there is no last-online time, so the issue is stamped with the current
            // time instead.
            status == null ->
                issues.add(Issue.create(Issue.IssueId.HEALTH_STAT_REQUEST_ERROR, timeProvider.now()))
        }
        return issues
    }

    /**
     * Equal consecutive stats are dropped before mapping, so a repeated reading does not build a
     * new issue set; the error fallback is a single HEALTH_STAT_REQUEST_ERROR issue.
     */
    private fun routerStatusFlow(): Flow<Set<Issue>> =
        getRouterConnectionStats.observeUnitState()
            .distinctUntilChanged()
            .map { issuesFor(it) }
            .onErrorEmitItem {
                setOf(Issue.create(Issue.IssueId.HEALTH_STAT_REQUEST_ERROR, timeProvider.now()))
            }

    private fun invalidUsersiteException(): InvalidUsersiteIdException =
        InvalidUsersiteIdException(ConnectionIssueMonitor::class, accountSettings.getUsersiteId())

    fun issues(): Flow<Set<Issue>> {
        val usersiteId = accountSettings.getUsersiteId()
        return if (usersiteId != null) {
            // combine emits only after both flows have emitted once, then on each new value from
            // either side pairs the latest of both; router {LINK_STATUS_OUTAGE_ISSUE} with unit
            // SITE_OUTAGE_ISSUE yields both issues.
            routerStatusFlow().combine(unitStateFlow(usersiteId)) { t1, t2 ->
                t1.plusIfNotNull(t2).toSet()
            }.onErrorEmitItem {
                emptySet()
            }
        } else {
            fromThrowable(invalidUsersiteException())
        }
    }
}
