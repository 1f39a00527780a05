package app.network.model

import app.pairing.UnitHealth
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.MarketwideMessage

/**
 * Defaults treat Wi-Fi as enabled with no health state or marketwide message unless given.
 */
data class UnitStateWrapper(
    val supportedUnitState: UnitState,
    val unitHealthState: UnitHealth? = null,
    val isWifiEnabled: Boolean = true,
    val marketwideMessage: MarketwideMessage? = null
) {
    /** Same as [unitHealthState]. */
    val unitHealth: UnitHealth? get() = unitHealthState

    /** Same as [supportedUnitState]. */
    val unitState: UnitState get() = supportedUnitState

    /** True while the health data is known and doesn't report the unit unreachable. */
    val isOnline: Boolean get() = unitHealthState?.containsIssue(Issue.IssueId.UNIT_UNREACHABLE) == false

    /** True while the unit reports no issue at all. */
    val alertOn: Boolean get() = unitHealthState == UnitHealth.Healthy
}
