/*
 * Keeps one state value, which only dispatch replaces, using whatever the reducer returns for the
 * current state and action.
 */
package store

import provider.singleton.Reducer

abstract class Store<State : Any?>(
    initialState: State,
    private val reducer: Reducer
) {

    private var state = initialState

    fun getState(): State = state

    fun dispatch(action: Any?) {
        state = reducer.reduce(state, action) as State
    }
}
