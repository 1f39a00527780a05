/*
 * consume suspends, so a reducer can do async work; it accepts null as its state and may also
 * return null.
 */
package app.intent2

/**
 * Reduces a [Result] into the next state of a screen; the state is null until the first one is
 * made. A [StateViewModel] makes a consumer for each result it reduces.
 */
interface MessageConsumer<S : Display, in R : Result> {
    suspend fun consume(state: S?, message: R): S?
}
