/*
 * A hook for side effects on upstream failures that leaves the failure itself unchanged.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Returns a Flow that runs [action] on an upstream error and then passes the error on.
 */
fun <T> Flow<T>.doOnError(action: suspend (Throwable) -> Unit): Flow<T> =
    catch { error ->
        action(error)
        // Without the rethrow, catch would swallow the error and the flow would complete normally.
        throw error
    }
