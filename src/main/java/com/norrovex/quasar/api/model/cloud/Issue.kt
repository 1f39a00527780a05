package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant as DateTimeValue
import kotlinx.serialization.Serializable
import app.time.InstantAsMillisecondsSerializer as InstantMillisSerializer

/**
 * Class used for deserializing JSON responses from the cloud for various issues
 *
 * @property issueId the ID of the issue that has been flagged
 * @property priority the priority of the corresponding issue
 * @property firstReported the time when the cloud detected the issue
 * @property lastReported the last time the cloud detected that the issue has persisted
 * @property seen determines if the cloud alert had been viewed before
 */
@Serializable
data class Issue(
    val issueId: IssueId,
    val priority: IssuePriority,
    @Serializable(with = InstantMillisSerializer::class) val firstReported: DateTimeValue? = null,
    @Serializable(with = InstantMillisSerializer::class) val lastReported: DateTimeValue? = null,
    val seen: Boolean
) {
    companion object {

        /**
         * Creates [Issue] object based on the received [id] enum parameter
         *
         * @param id the ID of the [Issue]
         * @param timeInstance the time used as both first and last report time
         * @return an [Issue] object
         */
        fun create(id: IssueId, timeInstance: DateTimeValue): Issue {
            // The when has no else branch, so adding an IssueId constant makes this fail to
            // compile until it is given a priority here.
            return when (id) {
                // Every branch starts the issue unseen, with first and last report both set to
                // timeInstance, so a new issue always spans zero time.
                IssueId.LINK_STATUS_CABLE_ISSUE, IssueId.LINK_STATUS_OUTAGE_ISSUE, IssueId.SITE_OUTAGE_ISSUE ->
                    Issue(
                        issueId = id,
                        priority = IssuePriority.PRIORITY_HIGH,
                        firstReported = timeInstance,
                        lastReported = timeInstance,
                        seen = false
                    )

                IssueId.UNIT_UNREACHABLE ->
                    Issue(
                        issueId = id,
                        priority = IssuePriority.PRIORITY_MED,
                        firstReported = timeInstance,
                        lastReported = timeInstance,
                        seen = false
                    )

                // Request errors get the lowest priority, below an unreachable unit, which in turn
                // sits below link and site outages.
                IssueId.CLOUD_PING_REQUEST_ERROR, IssueId.HEALTH_STAT_REQUEST_ERROR ->
                    Issue(
                        issueId = id,
                        priority = IssuePriority.PRIORITY_LOW,
                        firstReported = timeInstance,
                        lastReported = timeInstance,
                        seen = false
                    )
            }
        }
    }

    /**
     * Constants are serialized by name, so renaming one breaks reading and writing of stored or
     * received JSON.
     */
    @Serializable
    enum class IssuePriority {
        PRIORITY_HIGH,
        PRIORITY_MED,
        PRIORITY_LOW
    }

    /**
     * The order here is not the priority order; priority comes only from createIssue.
     */
    @Serializable
    enum class IssueId {
        UNIT_UNREACHABLE,
        LINK_STATUS_CABLE_ISSUE,
        LINK_STATUS_OUTAGE_ISSUE,
        SITE_OUTAGE_ISSUE,
        CLOUD_PING_REQUEST_ERROR,
        HEALTH_STAT_REQUEST_ERROR
    }
}
