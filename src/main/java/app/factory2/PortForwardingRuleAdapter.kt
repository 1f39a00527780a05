/*
 * Shows port-forwarding rules as three-text rows and sends row taps to a listener. The adapter
 * accepts PortForwardingRuleViewModel items, builds an id from the address and the port range, and
 * inflates ThreeTextBinding. Each bind fills in the range, description and protocol label. It then
 * replaces the holder's click flow with one that passes the bound rule to onRuleClicked.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.clicks
import app.common.setTextAndVisibility
import app.coroutines.Dispatchers
import app.extensions.digitsToLong
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.ui.binding.ThreeTextBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.PortForwardingRuleViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PortForwardingRuleAdapter(
    private val clickListener: OnRuleClickListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2
) : ItemDelegate {

    override val viewType = 16

    override fun canHandle(item: BaseViewModel) = item is PortForwardingRuleViewModel

    /**
     * This is a hard cast: any item that is not a PortForwardingRuleViewModel throws
     * ClassCastException, so the code relies on the item having passed canHandle. The id is the
     * address's digitsToLong value plus both ports, so a range of 8000 to 8080 adds 16080 to that
     * value.
     */
    override fun getItemId(item: BaseViewModel): Long? {
        val rule = item as PortForwardingRuleViewModel
        return rule.ipAddress.digitsToLong() + rule.startPort + rule.endPort
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: BaseViewModel) =
        super.bindViewHolder(holder, item)

    override fun createViewHolder(container: ViewGroup): PortForwardingRuleViewHolder {
        val binding = ThreeTextBinding.inflate(LayoutInflater.from(container.context), container, false)
        return PortForwardingRuleViewHolder(binding, clickListener, dispatchers, coroutineScope)
    }

    class PortForwardingRuleViewHolder(
        private val binding: ThreeTextBinding,
        private val clickListener: OnRuleClickListener,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2
    ) : ItemViewHolder(binding.root) {
        private var clicksJob: Job? = null

        override fun bind(item: BaseViewModel) {
            (item as? PortForwardingRuleViewModel)?.run {
                binding.valueText.setText(rangeText)
                binding.titleText.setTextAndVisibility(description)
                binding.subtitleText.setText(protocol.label)
                // The old flow is cancelled before a new one starts, so a recycled row has a
                // single click flow and reports only the rule bound last.
                clicksJob?.cancel()
                clicksJob = binding.root
                    .clicks()
                    .onEach { clickListener.onRuleClicked(this@run) }
                    .flowOn(dispatchers.mainDispatcher())
                    .catch {
                        // After logging, the flow ends, and further taps do nothing until the next
                        // bind.
                        GlobalLogger.shared.error(
                            "Error listening to clicks in PortForwardingRuleAdapter.",
                            it
                        )
                    }
                    .launchIn(coroutineScope)
            }
        }
    }

    interface OnRuleClickListener {
        fun onRuleClicked(item: PortForwardingRuleViewModel)
    }
}
