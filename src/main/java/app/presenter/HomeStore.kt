/*
 * Maps each OutageAction intent to a Flow of Result: Load goes to the HomeStatusProvider and
 * RequestOutageUpdates to the OutageRepository. The HomeStateHandler returned by createFlow is the
 * consumer for those results. onStart builds one chain from base-class helpers: perform,
 * collectOnMain, a replay of the current state, bindState and error logging, launched in the base
 * scope. The private members at the end only forward to base-class getters and methods so the
 * chain reads in order.
 */
package app.presenter

import app.appointmentstate.HomeState
import app.appointmentstate.OutageAction
import app.coroutines.Dispatchers
import app.handlers.HomeStateHandler
import app.intent2.MessageConsumer
import app.intent2.Result
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import app.status.HomeStatusProvider
import app.status.OutageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class HomeStore(
    dispatchers: Dispatchers,
    reducer: HomeStateHandler,
    private val load: HomeStatusProvider,
    private val requestOutageUpdates: OutageRepository
    ) : StateViewModel<OutageAction, HomeState>(dispatchers = dispatchers) {

    private val reducer: HomeStateHandler = reducer

    override fun createFlow(): MessageConsumer<HomeState, Result> = reducer

    /**
     * There is no else branch, so the compiler requires these two cases to cover OutageAction.
     * Each source gets the intent and the latest state, which is null until a state has been
     * bound.
     */
    private fun handleIntent(intent: OutageAction, state: HomeState?): Flow<Result> = when(intent) {
        is OutageAction.Load ->
            load.observeStatus(intent, state)
        is OutageAction.RequestOutageUpdates ->
            requestOutageUpdates.observeOutages(intent, state)
    }

    override fun onStart() {
        super.onStart()
        // The onStart block is chained after collectOnMain, so the replayed current state goes
        // through bindState like any new state and is emitted before later updates.
        intents.perform(this::handleIntent).collectOnMain().onStart {
            // Replay the current state, if any, before new updates arrive
            currentState?.let { emit(it) }
        }.bindState().catch {
            // catch follows bindState, so it logs failures from every earlier stage. Once it has
            // run, the flow completes and no further intents are collected.
            GlobalLogger.error(
                "Error retrieving HomeState.",
                it
            )
        }.launchIn(scope)
    }

    // The base class's stream helpers, in the chained form used above.
    private val intents: Flow<OutageAction> @JvmName("intentFlow") get() = getIntents()
    private val currentState: HomeState? get() = getState()
    private val scope get() = getCoroutineScope()
    private fun Flow<OutageAction>.perform(action: (OutageAction, HomeState?) -> Flow<Result>) =
        this@HomeStore.perform(this, action = action)
    /**
     * JvmName gives the extension its own JVM name. Without it, it compiles to a
     * collectOnMain(Flow) method that could clash with the inherited one it calls.
     */
    @JvmName("collectResultsOnMain")
    private fun Flow<Result>.collectOnMain() = this@HomeStore.collectOnMain(this)
    /**
     * JvmName serves the same purpose here for the inherited bindState.
     */
    @JvmName("bindStates")
    private fun Flow<HomeState?>.bindState() = this@HomeStore.bindState(this)
}
