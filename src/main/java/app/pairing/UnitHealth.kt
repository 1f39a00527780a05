package app.pairing

import com.norrovex.quasar.api.model.cloud.Issue

/**
 * UnitHealth is the state of a [com.norrovex.quasar.api.model.cloud.Unit].
 * [UnitHealth.Healthy] represents a healthy unit.
 * [UnitHealth.Unhealthy] represents an unhealthy unit.
 *
 * The property [issues] is the set of defined [Issue] that represents why the unit is unhealthy.
 */
sealed class UnitHealth {
    /**
     * Empty for Healthy; for Unhealthy, the reasons the unit is unhealthy.
     */
    abstract val issues: Set<Issue>

    object Healthy : UnitHealth() {
        override val issues: Set<Issue> = emptySet()
    }

    data class Unhealthy(override val issues: Set<Issue>) : UnitHealth()

    /**
     * True when any issue has this id; always false for Healthy.
     */
    fun containsIssue(issueId: Issue.IssueId): Boolean {
        return issues.find { it.issueId == issueId } != null
    }
}
