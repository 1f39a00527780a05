package app.flow

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout

/**
 * Fails the flow with a TimeoutCancellationException when no item arrives within
 * [timeoutMillis] milliseconds of collection start or of the previous item.
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.timeoutFlow(timeoutMillis: Long): Flow<T> = timeout(timeoutMillis.milliseconds)
