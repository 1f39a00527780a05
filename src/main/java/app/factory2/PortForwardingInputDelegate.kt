/*
 * Shows the manual port forwarding input row as a single clickable text view and turns its taps
 * into onManualInputClick calls. The delegate passes its listener, dispatchers and coroutine scope
 * to each holder. bind sets the title and starts a coroutine that collects the view's click flow
 * in that scope, keeping the Job so the next bind can cancel it.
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
import app.viewmodel.PortForwardingManualInputViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PortForwardingInputDelegate(
    private val clickListener: PortForwardingInputListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2
) : ItemDelegate {
    interface PortForwardingInputListener {
        fun onManualInputClick()
    }

    override val viewType: Int = 15

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is PortForwardingManualInputViewModel
    }

    override fun getItemId(item: BaseViewModel): Long {
        // The id comes from the title's hash, so rows with equal titles share an id. The cast
        // assumes canHandle accepted the item.
        return (item as PortForwardingManualInputViewModel).title.hashCode().toLong()
    }

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(StringIds.portForwardingManualInputItem, container, false)
        return PortForwardingInputViewHolder(view, clickListener, dispatchers, coroutineScope)
    }

    class PortForwardingInputViewHolder(
        view: View,
        private val clickListener: PortForwardingInputListener,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2
    ) : ItemViewHolder(view) {

        /**
         * Holds the collector started by the latest bind, and is null before the first bind.
         */
        private var clicksJob: Job? = null

        override fun bind(item: BaseViewModel) {
            if (item is PortForwardingManualInputViewModel) {
                (itemView as? TextView)?.let { textView ->
                    textView.text = item.title
                    // Cancelling the earlier collector before starting a new one keeps a recycled
                    // holder from calling the listener once for every past bind.
                    clicksJob?.cancel()
                    clicksJob = textView.clicks().onEach {
                        clickListener.onManualInputClick()
                    }.flowOn(dispatchers.mainDispatcher)
                        .catch { ex ->
                            GlobalLogger.error(
                                "Error listening to clicks in PortForwardingManualInputAdapter.",
                                ex
                            )
                        }
                        .launchIn(coroutineScope)
                }
            }
        }
    }
}
