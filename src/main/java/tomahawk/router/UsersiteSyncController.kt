/*
 * Keeps a usersite flow in step with the paired unit's state and stores what it finds. observeSync
 * picks one of three sources from stored settings. A stored serial returns the repository's get
 * flow unchanged. A stored usersiteId returns a get flow that reapplies unit state and clears
 * stored data on error. Otherwise each usersite list is matched against every unit state. Matched
 * states pass through applyState, which writes the usersite timezone, unit serial and secret, and
 * analytics properties, before an Update action is sent and the usersite is emitted.
 */
package tomahawk.router

import analytics.AnalyticsProvider
import analytics.AnalyticsProvider.AnalyticsEvent
import app.api.service.UserApi
import app.connectivity.ConnectionResult
import app.flow.onErrorAction
import app.network.model.UsersiteAction
import app.pairing.UnitState
import app.unit.issues.UnitFlowCoordinator
import com.norrovex.quasar.api.model.cloud.Unit
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import retrofit2.HttpException
import app.device3.AccountSettings
import app.device3.SecuritySettings

class UsersiteSyncController(
    private val usersiteRepository: UserApi,
    private val accountSettings: AccountSettings,
    private val securitySettings: SecuritySettings,
    private val analyticsProvider: AnalyticsProvider,
    private val getSupportedUnitState: UnitFlowCoordinator,
) {

    fun observeSync(): Flow<StarryUsersite> {
        // The serial check comes first, so a stored serial selects the cached flow even when
        // usersiteId is also set.
        return if (securitySettings.serial != null) {
            loadCachedFlow()
        } else if (accountSettings.usersiteId != null) {
            errorRecoveringFlow()
        } else {
            loadUsersiteFlow()
        }
    }

    private fun loadUsersiteFlow(): Flow<StarryUsersite> {
        // transformLatest cancels the inner unit-state collection whenever a new list arrives, so
        // lookups use the newest list.
        return (usersiteRepository.observeUser() as Flow<List<StarryUsersite>>)
            .transformLatest { usersites ->
                val byTimezone = usersites.associateBy { it.timezone }
                val unitFlow = getSupportedUnitState.observeUnitState()
                emitAll(
                    flow {
                        unitFlow.collect { state ->
                            val usersiteId = when (state) {
                                is UnitState.Totem -> state.unit.usersiteId
                                is UnitState.Tomahawk -> state.unit.usersiteId
                                is UnitState.Arrowhead -> state.unit.usersiteId
                                is UnitState.ThirdPartyRouter -> state.unit?.usersiteId
                                else -> null
                            }
                            // The unit's usersiteId is looked up against timezone keys, and only a
                            // ThirdPartyRouter state falls back to the first usersite. For
                            // example, a Totem state whose usersiteId matches no key throws here,
                            // which ends the flow.
                            val usersite = byTimezone[usersiteId]
                                ?: usersites
                                    .takeIf { state is UnitState.ThirdPartyRouter }
                                    ?.firstOrNull()
                                ?: throw NoSuchElementException("No Paired Usersite Found.")

                            // Settings are written, and the Update action sent, before collectors
                            // receive the usersite.
                            applyState(usersite, state)
                            usersiteRepository.changePassword(UsersiteAction.Update(usersite))
                            emit(usersite)
                        }
                    }
                )
            }
    }

    private fun loadCachedFlow(): Flow<StarryUsersite> {
        return (usersiteRepository.get() as Flow<StarryUsersite>)
    }

    private fun errorRecoveringFlow(): Flow<StarryUsersite> {
        return (usersiteRepository.get() as Flow<StarryUsersite>)
            .transformLatest { usersite ->
                val unitFlow = getSupportedUnitState.observeUnitState(usersite.timezone)
                    .onEach { state ->
                        applyState(usersite, state)
                    }
                // The same usersite is emitted once per unit state, after onEach has applied that
                // state to settings.
                emitAll(
                    unitFlow.map { usersite }
                )
            }
            .onEach { usersite ->
                usersiteRepository.changePassword(UsersiteAction.Update(usersite))
            }
            .onErrorAction { throwable ->
                if (throwable is HttpException) {
                    // Only an HTTP code mapped to ClientError clears usersiteId, so a later
                    // observeSync call without a stored serial takes the list-matching path. Other
                    // errors keep it.
                    if (ConnectionResult.fromHttpCode(throwable.code()) == ConnectionResult.ClientError) {
                        accountSettings.setUsersiteId(null)
                    }
                }
                // On any error, both analytics properties are cleared and a Delete action is sent,
                // whatever the error type.
                analyticsProvider.clearUserProperty(AnalyticsEvent.UNIT_SERIAL)
                analyticsProvider.clearUserProperty(AnalyticsEvent.SYSTEM_VERSION)
                usersiteRepository.changePassword(UsersiteAction.Delete())
            }
    }

    private fun applyState(
        usersite: StarryUsersite,
        state: UnitState,
    ) {
        when {
            // Branch order matters. None with a stored usersiteId leaves settings untouched, and
            // only the next branch writes null.
            state is UnitState.None && accountSettings.usersiteId != null -> kotlin.Unit
            state is UnitState.None -> accountSettings.setUsersiteId(null)
            state is UnitState.Totem -> saveUnitAndUsersite(usersite, state.unit)
            state is UnitState.Tomahawk -> saveUnitAndUsersite(usersite, state.unit)
            state is UnitState.Arrowhead -> saveUnitAndUsersite(usersite, state.unit)
            state is UnitState.ThirdPartyRouter -> saveUnitAndUsersite(usersite, state.unit)
        }
    }

    /**
     * Runs for the four unit kinds. A null unit, which only ThirdPartyRouter allows, stores null
     * serial and secret, while usersiteId still receives the usersite timezone.
     */
    private fun saveUnitAndUsersite(usersite: StarryUsersite, unit: Unit?) {
        accountSettings.setUnitLoadFailed(false)
        accountSettings.setUsersiteId(usersite.timezone)
        securitySettings.setSerial(unit?.serial)
        securitySettings.setSecret(unit?.secret)
        analyticsProvider.setUserProperty(AnalyticsEvent.UNIT_SERIAL, unit?.serial)
        analyticsProvider.setUserProperty(AnalyticsEvent.SYSTEM_VERSION, usersite.softwareVersion)
    }

}
