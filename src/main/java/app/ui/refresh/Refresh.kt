/*
 * Lets a screen be pulled down to refresh while the caller stays in charge of the refreshing flag.
 * The caller wraps the flag in a RefreshState and passes it to Refresh, which hands the flag and
 * the callback to Material's pull state. That pull state drives both the gesture and the
 * indicator.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Whether a pull-to-refresh container shows its indicator.
 */
@Immutable
class RefreshState(val isRefreshing: Boolean)

/**
 * Keyed on the flag, so a new RefreshState is made only when isRefreshing changes, and the same
 * instance is kept across other recompositions.
 */
@Composable
fun rememberRefreshState(isRefreshing: Boolean): RefreshState =
    remember(isRefreshing) { RefreshState(isRefreshing) }

/**
 * Pull-to-refresh container over Material's pullRefresh: pulling calls [onRefresh], and the
 * indicator shows while [state] is refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Refresh(
    state: RefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val pullState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Box(modifier.pullRefresh(pullState)) {
        content()
        // Drawn after content, so it sits above the content in the Box, centered at the top.
        PullRefreshIndicator(state.isRefreshing, pullState, Modifier.align(Alignment.TopCenter))
    }
}
