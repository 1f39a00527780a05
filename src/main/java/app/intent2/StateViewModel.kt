/*
 * Keeps the current state and the latest intent in two state flows, and gives subclasses helpers
 * whose types fit together: perform turns intents into result flows, collectOnMain turns each
 * result into a state, and bindState writes states back into the state flow. start must run before
 * getCoroutineScope is used, because the scope reads the lateinit job. stop cancels that job, and
 * the next start builds a new one.
 */
package app.intent2

import app.coroutines.Dispatchers
import app.coroutines.DispatchersHolder
import app.state.ViewModelBase
import flow.sharing.SharingStrategy
import flow.sharing.transformLatest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class StateViewModel<I : Action, S : Display>(
    private val initialState: S? = null,
    private val dispatchers: Dispatchers = DispatchersHolder.getInstance()
) : ViewModelBase() {
    /**
     * Guards start and stop, so a repeated call to either does nothing.
     */
    private var isBound: Boolean = false
    /**
     * Reading this before the first start throws, since it is lateinit.
     */
    private lateinit var job: Job
    // Scope bound to the job created in start() and cancelled in stop()
    private val scope = object : CoroutineScope {
        // This getter runs on each access, so after stop and start the scope uses the new job.
        override val coroutineContext: CoroutineContext
            get() = job + getDispatchers().mainDispatcher()
    }
    private val stateFlow: MutableStateFlow<S?> = MutableStateFlow(initialState)
    /**
     * Starts as null until setIntent is called. Two events with the same intent compare unequal
     * only when their times differ.
     */
    private val intentFlow: MutableStateFlow<IntentEvent<I>?> = MutableStateFlow(null)

    fun start() {
        if (isBound.not()) {
            job = SupervisorJob()
            isBound = true
            onStart()
        }
    }

    protected fun getCoroutineScope(): CoroutineScope = scope
    fun getState(): S? = stateFlow.value
    protected fun getDispatchers(): Dispatchers = dispatchers

    abstract fun createFlow(): MessageConsumer<S, Result>

    // Emits the intent of each event, skipping the empty initial value
    fun getIntents(): Flow<I> = flow {
        intentFlow.asStateFlow()
            .collect { emit(it?.intent ?: return@collect) }
    }

    fun getStates(): Flow<S?> = stateFlow.asStateFlow()

    protected fun bindState(
        f: Flow<S?>
    ): Flow<S?> {
        // flowOn affects the operators above it, so f runs on the default dispatcher and the state
        // write runs on main.
        return f
            .flowOn(dispatchers.defaultDispatcher())
            .onEach { stateFlow.value = it }
            .flowOn(dispatchers.mainDispatcher())
    }

    protected fun perform(
        f: Flow<I>,
        strategy: SharingStrategy = SharingStrategy.Latest,
        action: (I, S?) -> Flow<Result>,
    ): Flow<Result> {
        // getState() is read when each intent reaches the transform, so action sees the state at
        // that moment.
        val shared = f.flowOn(dispatchers.mainDispatcher())
        return shared
            .transformLatest(strategy = strategy) { intent: I ->
                action(intent, getState())
            }
            .flowOn(dispatchers.defaultDispatcher())
    }

    fun stop() {
        if (isBound) {
            // onStop runs before the cancel, so it can still use the scope.
            onStop()
            job.cancel()
            isBound = false
        }
    }

    fun setIntent(to: I) {
        intentFlow.value = IntentEvent(to)
    }

    protected open fun onStart() {
    }

    protected open fun onStop() {
    }

    protected fun collectOnMain(f: Flow<Result>): Flow<S?> {
        // Calls createFlow once per result, and each call consumes the state current at that
        // moment.
        return f.map {
            val consumer = createFlow()
            consumer.consume(
                state = getState(),
                message = it
            )
        }.flowOn(dispatchers.defaultDispatcher())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateViewModel<*, *>) return false

        if (initialState != other.initialState) return false
        if (getState() != other.getState()) return false
        if (isBound != other.isBound) return false
        if (stateFlow != other.stateFlow) return false
        if (intentFlow != other.intentFlow) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the multiplier 31, and a null field adds 0.
        var result = initialState?.hashCode() ?: 0
        result = 31 * result + (getState()?.hashCode() ?: 0)
        result = 31 * result + isBound.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewModel(" +
                "initialState=$initialState, " +
                "currentState=${getState()}, " +
                "isBound=$isBound" +
                ")"
    }
}
