package app.flow

import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Collects the flow made by [block] after [initialDelay] and again every [period]; a new poll
 * cancels the collection of the previous one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> pollingFlow(
    initialDelay: Duration = Duration.ZERO,
    period: Duration,
    block: () -> Flow<T>
): Flow<T> = intervalRange(initialDelay, period).flatMapLatest { block() }
