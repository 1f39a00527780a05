/*
 * Orders issues by ascending priority, so lower priority values sort first.
 */
package app.ui.mapper

import com.norrovex.quasar.api.model.cloud.Issue

class IssueComparator : Comparator<Issue> {
    override fun compare(first: Issue, second: Issue): Int {
        return compareValues(first.priority, second.priority)
    }
}
