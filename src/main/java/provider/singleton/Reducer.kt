/*
 * Untyped: state and action are both Any?, so implementations do their own type checks.
 */
package provider.singleton

/**
 * Turns a store's state and one dispatched action into the next state.
 */
interface Reducer {
    fun reduce(state: Any?, action: Any?): Any?
}
