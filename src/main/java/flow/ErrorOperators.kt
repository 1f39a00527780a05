/*
 * retryOnError keeps retry's defaults, retrying on any exception up to Long.MAX_VALUE times;
 * ignoreErrors' empty catch completes the flow normally.
 */
package flow

import app.logging.GlobalLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

/**
 * Error handling steps for flows that poll: retry on error, log an error before passing it on,
 * and end quietly on error.
 */

/** Collects this flow again after each error. */
fun <T> Flow<T>.retryOnError(): Flow<T> = retry()

/** Logs an upstream error and passes it on. */
fun <T> Flow<T>.logErrors(): Flow<T> = catch { error ->
    GlobalLogger.error("Error in flow", error)
    // Rethrowing keeps the failure visible, so a later operator can still retry or ignore it.
    throw error
}

/** Ends the flow without an error when the upstream fails. */
fun <T> Flow<T>.ignoreErrors(): Flow<T> = catch { }
