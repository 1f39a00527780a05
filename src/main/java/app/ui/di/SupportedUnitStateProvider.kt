/*
 * Keeps the latest unit state while the user is signed in, caches it for getModel and publishes it
 * through a state flow that getEvents exposes. A job in the app-wide scope checks sign-in on each
 * intervalRange emission. Once the user is signed in, the job follows observeUnitState and
 * restarts that observation on every later emission. refresh cancels the job and clears all state,
 * and the next getEvents call starts a new job.
 */
package app.ui.di

import app.cloud.SignInStateUseCase
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope
import app.flow.intervalRange
import app.logging.GlobalLogger
import app.pairing.SignInState
import app.pairing.UnitState
import app.unit.issues.UnitFlowCoordinator
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class SupportedUnitStateProvider(
    private val getSupportedUnitState: UnitFlowCoordinator,
    private val getUserState: SignInStateUseCase,
    private val appCoroutineScope: AppCoroutineScope,
    private val dispatchers: Dispatchers
) : ScreenController {
    /**
     * Null before the first state and after refresh.
     */
    private val stateFlow = MutableStateFlow<UnitState?>(null)
    private var supportedUnitState: UnitState? = null
    private var collectJob: Job? = null
    /**
     * True only between an emission that passes the sign-in check and the next unit state.
     */
    private var signedIn: Boolean = false

    private fun startCollecting() {
        // Cancels any earlier job first, so only one collector writes to stateFlow.
        collectJob?.let(::cancelJob)
        collectJob = createSupportedUnitStateFlow().onEach {
            stateFlow.value = it
        }.launchIn(appCoroutineScope)
    }

    private fun cancelJob(job: Job) {
        try {
            job.cancel()
        } catch (e: Throwable) {
            GlobalLogger.warn("Error cancelling internal Job in SupportedUnitStateProviderSource. The Job may already be cancelled.", e)
        }
    }

    private fun createSupportedUnitStateFlow(): Flow<UnitState> {
        return intervalRange(0.seconds, 30.seconds)
            .filter {
                getUserState.signInState() == SignInState.SIGNED_IN
            }
            .onEach {
                signedIn = true
            }
            .transformLatest {
                // transformLatest cancels the running observation when a new emission arrives and
                // starts it again.
                emitAll(getSupportedUnitState.observeUnitState())
            }
            .onEach {
                signedIn = false
            }
            .distinctUntilChanged()
            .onEach {
                // Set upstream of flowOn, so it is written on the default dispatcher.
                supportedUnitState = it
            }
            .flowOn(dispatchers.defaultDispatcher())
            .conflate()
    }

    override fun getModel(): UnitState? = supportedUnitState

    /**
     * Must stay below the property initializers: Kotlin runs them in order, so an earlier init
     * would see collectJob reset to null.
     */
    init {
        startCollecting()
    }

    override fun refresh() {
        collectJob?.let(::cancelJob)
        collectJob = null
        supportedUnitState = null
        stateFlow.value = null
        signedIn = false
    }

    override fun getEvents(): Flow<UnitState> {
            // Restarts collection after refresh, after the job ends, or when model is null and no
            // sign-in is pending.
            if (
                collectJob == null ||
                collectJob?.isActive != true ||
                (model == null && !signedIn)
            ) {
                startCollecting()
            }
            // Until a state arrives (and after refresh) the flow holds null; its readers take unit states only.
            return stateFlow.asStateFlow().filterNotNull()
        }
}
