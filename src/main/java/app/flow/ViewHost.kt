package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * A screen whose scope runs the flows it collects, as in `flow.launchIn(this)`; the work ends with
 * the screen's lifecycle.
 */
interface ViewHost : CoroutineScope
