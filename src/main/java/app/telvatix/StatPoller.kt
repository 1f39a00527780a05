/*
 * pollFlow forwards the retriever lambda to pollUntilSuccess at the chosen interval, and
 * sampleFlow reuses it with the same flow instance returned every time.
 */
package app.telvatix

import app.flow.pollUntilSuccess
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow

class StatPoller {
    fun <T> pollFlow(
        pollingInterval: Duration,
        flowRetriever: suspend () -> Flow<T>,
    ): Flow<T> =
        pollUntilSuccess(
            interval = pollingInterval,
        ) {
            flowRetriever()
        }

    // Re-polls the given flow every 30 seconds.
    fun <T> sampleFlow(flow: Flow<T>): Flow<T> =
        pollFlow(30.seconds) {
            flow
        }
}
