/*
 * dispatchFlow is a member extension, so it is called on a flow of lists inside an
 * implementation's scope, for example through with(dispatcher).
 */
package app.diff2

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Diffs each emitted list against the one before, hands the updates to the list adapter and emits
 * the diff together with its list.
 */
interface DiffDispatcher {
    /** The list the last dispatched diff was computed against. */
    val items: List<BaseViewModel>

    fun Flow<List<BaseViewModel>>.dispatchFlow(): Flow<DiffDispatchedResult>
}
