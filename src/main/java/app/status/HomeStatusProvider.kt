/*
 * Builds the outage screen's state stream from the home card source. With no prior state, it first
 * waits for a supported unit state and emits StartedLoadingInitial with it; with a prior state, it
 * emits OutageIdle instead. Each home card result after that becomes Loaded.
 */
package app.status

import app.appointmentstate.HomeState
import app.appointmentstate.OutageAction
import app.appointmentstate.OutageState
import app.flow.pollUntilSuccess
import app.network.model.HomeInfoWrapper
import app.network.model.UnitStateWrapper
import app.pairing.PairingState
import app.router.HomeCardInteractor
import app.time.TimeProvider
import app.ui.di.SupportedUnitStateProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration.Companion.seconds

class HomeStatusProvider(
  private val getHomeInfo: HomeCardInteractor,
  private val supportedUnitStateProvider: SupportedUnitStateProvider,
  private val timeProvider: TimeProvider,
) {
  /**
   * Suspends until the provider yields a non-null event, then returns only that event, marked as
   * an initial load and PAIRED_LIMITED.
   */
  private suspend fun collectStatus(): HomeInfoWrapper =
    supportedUnitStateProvider.getEvents()
      .filterNotNull()
      .map { supportedUnitState ->
        HomeInfoWrapper(
          unitStateWrapper = UnitStateWrapper(
            supportedUnitState = supportedUnitState,
          ),
          isInitialLoad = true,
          pairedState = PairingState.PAIRED_LIMITED,
        )
      }
      .first()

  fun observeStatus(
    @Suppress("UNUSED_PARAMETER") intent: OutageAction.Load,
    priorOutageState: HomeState?,
  ): Flow<OutageState> {
    // Captured when observeStatus is called, not when the flow is collected, so the four-second
    // window includes time spent waiting in collectStatus.
    val start = timeProvider.now()
    return pollUntilSuccess(0.seconds, 30.seconds) { getHomeInfo.observeHomeCard() }
      .map<HomeInfoWrapper, OutageState> { OutageState.Loaded(it) }
      .onStart { emit(if (priorOutageState != null) OutageState.OutageIdle else OutageState.StartedLoadingInitial(collectStatus())) }
      .transform {
        val elapsed = timeProvider.now().toEpochMilliseconds() - start.toEpochMilliseconds()
        // On the first check, keep the initial loading state on screen until four seconds
        // have passed since the start before anything else is shown. Otherwise, proceed immediately.
        if (it is OutageState.StartedLoadingInitial && priorOutageState == null && elapsed < 4_000) {
          // Shows loading state
          emit(it)
          // Transform runs in the collector, so this suspension also holds back the first Loaded
          // value. For example, 1,500 ms elapsed means 2,500 ms more.
          delay(4_000 - elapsed)
        } else {
          emit(it)
        }
      }
  }
}
