/*
 * Supplies a single load-more row for LoadMoreServicesViewModel items. createViewHolder inflates
 * the row layout and passes each holder the listener, the dispatchers and the coroutine scope.
 * bind shows the title and turns clicks on the row into a coroutine flow that calls
 * onLoadMoreClick. The resulting collection Job is stored per holder, so that the next bind can
 * cancel it before starting a new one.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.clicks
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.res.StringIds
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadMoreServicesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The dispatchers and scope are only passed through to each view holder, where they run the click
 * collection.
 */
class LoadMoreServicesAdapter(
    private val clickListener: LoadMoreClickListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2,
) : ItemDelegate {
    interface LoadMoreClickListener {
        fun onLoadMoreClick()
    }

    companion object {
        private const val VIEW_TYPE = 11
    }

    override val viewType: Int = VIEW_TYPE

    override fun canHandle(item: BaseViewModel): Boolean =
        item is LoadMoreServicesViewModel

    override fun createViewHolder(container: ViewGroup): ItemViewHolder =
        LoadMoreServicesViewHolder(
            view = LayoutInflater.from(container.context)
                .inflate(
                    StringIds.loadMoreServicesItem,
                    container,
                    false
                ),
            clickListener = clickListener,
            dispatchers = dispatchers,
            coroutineScope = coroutineScope
        )

    class LoadMoreServicesViewHolder(
        view: View,
        private val clickListener: LoadMoreClickListener,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2,
    ) : ItemViewHolder(view) {
        // Holds the running click collection for this holder. It is null before the first bind.
        private var clicksJob: Job? = null

        override fun bind(item: BaseViewModel) {
            (item as? LoadMoreServicesViewModel
                ?: return)
                .also { viewModel ->
                    (itemView as? TextView
                        ?: return)
                        .apply {
                            text = viewModel.title
                            // Each bind cancels the previous collection of clicks and launches a
                            // new one in coroutineScope.
                            // flowOn covers the onEach above it, so onLoadMoreClick runs on the
                            // main dispatcher. catch logs a failure from the click flow or from
                            // the listener, and that collection then ends instead of the error
                            // reaching the scope.
                            clicksJob?.cancel()
                            clicksJob = clicks()
                                .onEach {
                                    clickListener.onLoadMoreClick()
                                }
                                .flowOn(dispatchers.mainDispatcher)
                                .catch { throwable ->
                                    GlobalLogger.error(
                                        "Error listening to click events in LoadMoreServicesAdapter.",
                                        throwable
                                    )
                                }
                                .launchIn(coroutineScope)
                        }
                }
        }
    }
}
