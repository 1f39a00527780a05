package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** Emits [value] before any value of the upstream flow */
fun <T> Flow<T>.emitOnce(value: T): Flow<T> {
    // Runs on every collection, so each collector receives value first.
    return onStart { emit(value) }
}
