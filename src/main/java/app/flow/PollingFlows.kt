package app.flow

import flow.sharing.SharingStrategy
import flow.sharing.transformLatest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry

/**
 * Each tick of the interval cancels the previous getter flow when the strategy is Latest; tries is
 * passed so the getter can vary work per attempt.
 */
fun <T> pollUntilSuccess(
    initialDelay: Duration = 0.seconds,
    interval: Duration,
    strategy: SharingStrategy = SharingStrategy.Latest,
    flowGetter: suspend (tries: Long) -> Flow<T>,
): Flow<T> =
    intervalRange(initialDelay, interval).transformLatest(strategy) { tries -> flowGetter(tries) }

/**
 * Collects this flow; if it throws, switches to collecting it again after [delay],
 * retrying on any further error.
 */
fun <T> Flow<T>.pollUpstreamUntilSuccessFlow(
    delay: Duration,
    strategy: SharingStrategy = SharingStrategy.Latest
): Flow<T> = onErrorSwitch {
    // retry() with no limit re-subscribes forever, so errors after the switch never reach the
    // collector.
    emitAfterDelay(delay).transformLatest(strategy) { this@pollUpstreamUntilSuccessFlow }.retry()
}
