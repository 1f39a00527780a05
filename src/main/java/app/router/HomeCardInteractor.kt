/*
 * Merges the unit status flow, the home status flow and a user flow into one stream of
 * HomeInfoWrapper values. Whenever any source emits, combine rebuilds the wrapper from the latest
 * value of each. It also reads the outage-updates setting and resolves the paired state from the
 * unit state's supportedUnitState at that moment. Nothing is emitted until all three sources have
 * emitted once.
 */
package app.router

import app.cloud.GetUserUseCase
import com.norrovex.quasar.api.model.cloud.User
import app.network.model.HomeInfoWrapper
import app.unit.issues.UnitStatusFlows
import app.flow.onErrorEmitItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import app.device3.AccountSettings

class HomeCardInteractor(
    private val getUnitStateWrapper: UnitStatusFlows,
    private val getHomeCardInfo: HomeStatusFlowFactory,
    private val getUser: GetUserUseCase,
    private val getPairedState: UnitStateResolver,
    private val accountSettings: AccountSettings
) {

    /**
     * Emits once, so the combined card keeps this user for as long as it is collected. A failed
     * lookup becomes null rather than an error.
     */
    private fun observeUser(): Flow<User?> {
        // The lookup API is untyped; it answers with the signed-in user.
        return flow { emit(getUser.getUser() as User?) }.onErrorEmitItem { null }
    }

    fun observeHomeCard(): Flow<HomeInfoWrapper> {
        return combine(getUnitStateWrapper.unitStatusFlow, getHomeCardInfo.getHomeStatusFlow(), observeUser()) { unitState, homeCard, user ->
            HomeInfoWrapper(
                cardInfoWrapper = homeCard,
                unitStateWrapper = unitState,
                isReceivingOutageUpdates = accountSettings.isOutageUpdatesEnabled(),
                user = user,
                pairedState = getPairedState.resolveUnitState(unitState.supportedUnitState)
            )
        }
    }
}
