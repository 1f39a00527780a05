package flow.sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Maps each value emitted by the source Flow to a new Flow using [transform] and emits the values of that Flow.
 *
 * With [SharingStrategy.Latest], the Flow built for the previous upstream value is cancelled
 * as soon as a new upstream value arrives, and the Flow for the new value is started.
 */
fun <T, R> Flow<T>.transformLatest(
    strategy: SharingStrategy = SharingStrategy.Latest,
    transform: suspend (T) -> Flow<R>
): Flow<R> =
    when (strategy) {
        // The when is exhaustive over the sealed class, so adding a strategy forces a new branch
        // here.
        SharingStrategy.Latest -> flatMapLatest(transform)
    }
