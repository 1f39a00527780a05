/*
 * Turns the current unit state into a stream of UnitHealth. It picks an issue source for each kind
 * of unit, then collapses each issue set to Healthy when it is empty and to Unhealthy otherwise. A
 * new state event cancels the previous issue source through flatMapLatest. Every Healthy result
 * also sets the account's show-healthy flag to false as a side effect.
 */
package app.unit.issues

import app.device3.AccountSettings
import app.device2.ProductLine
import app.flow.fromSupplier
import app.pairing.UnitHealth
import app.pairing.UnitState
import app.pairing.toUnitType
import app.router.ConnectionIssueMonitor
import app.router.OutageIssueFlows
import app.router.SiteOutageIssueProvider
import app.time.TimeProvider2
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.Issue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UnitIssueFlows @Inject constructor(
    private val accountSettings: AccountSettings,
    private val supportedUnitStateProvider: ScreenController,
    private val getTotemIssuesUseCase: ConnectionIssueMonitor,
    private val getTomahawkIssues: SiteOutageIssueProvider,
    private val getThirdPartyRouterIssuesUseCase: OutageIssueFlows,
    private val timeProvider: TimeProvider2,
) {
    /**
     * Because this is a getter, each read builds a new chain, so two readers get two independent
     * subscriptions to the screen controller.
     */
    val supportedUnitStateMonitor: Flow<UnitHealth>
        get() = supportedUnitStateProvider.getEvents()
            .flatMapLatest {
                it.monitor()
            }
            .onEach {
                // This runs on every Healthy emission, not only the first, so the setting is
                // written again each time while the unit stays healthy.
                if (it is UnitHealth.Healthy) {
                    accountSettings.setShowHealthy(false)
                }
            }

    /**
     * Arrowhead shares the Totem issue source. A None state is routed by its stored unitType, and
     * any other product line falls back to a single unreachable issue.
     */
    private fun UnitState.monitor(): Flow<UnitHealth> {
        return when (this) {
            is UnitState.Tomahawk -> {
                return getTomahawkIssueFlow()
            }

            is UnitState.Totem -> {
                return getTotemIssueFlow()
            }

            is UnitState.Arrowhead -> {
                return getTotemIssueFlow()
            }

            is UnitState.None -> {
                when (this.unitType) {
                    ProductLine.TOMAHAWK -> {
                        return getTomahawkIssueFlow()
                    }

                    ProductLine.TOTEM, ProductLine.ARROWHEAD -> {
                        return getTotemIssueFlow()
                    }

                    else -> return getUnreachableIssueFlow()
                }
            }

            is UnitState.ThirdPartyRouter -> {
                // A third-party router whose unit type maps to a known product line uses that
                // line's source; only other types query the third-party issue provider with this
                // state.
                return when (this.toUnitType()) {
                    ProductLine.TOTEM -> getTotemIssueFlow()
                    ProductLine.TOMAHAWK -> getTomahawkIssueFlow()
                    ProductLine.ARROWHEAD -> getTotemIssueFlow()
                    else -> {
                        return getThirdPartyRouterIssuesUseCase
                            .observeIssues(this)
                            .wrapIssueSetFlow()
                    }
                }
            }

            else -> return getUnreachableIssueFlow()
        }
    }

    private fun getTomahawkIssueFlow(): Flow<UnitHealth> {
        return getTomahawkIssues
            .observeIssues()
            .wrapIssueSetFlow()
    }

    private fun getTotemIssueFlow(): Flow<UnitHealth> {
        return getTotemIssuesUseCase
            .issues()
            .wrapIssueSetFlow()
    }

    private fun getUnreachableIssueFlow(): Flow<UnitHealth> {
        // The set always holds exactly one UNIT_UNREACHABLE issue stamped with timeProvider.now(),
        // so toIssueState always yields Unhealthy here.
        return fromSupplier {
            setOf(Issue.create(Issue.IssueId.UNIT_UNREACHABLE, timeProvider.now())).toIssueState()
        }
    }

    private fun Flow<Set<Issue>>.wrapIssueSetFlow(): Flow<UnitHealth> {
        return map { issueSet ->
            issueSet.toIssueState()
        }
    }

    /**
     * Example: an empty set maps to Healthy, and a set holding one UNIT_UNREACHABLE issue maps to
     * Unhealthy carrying that same set.
     */
    private fun Set<Issue>.toIssueState(): UnitHealth {
        return if (this.isEmpty()) UnitHealth.Healthy
        else UnitHealth.Unhealthy(this)
    }
}
