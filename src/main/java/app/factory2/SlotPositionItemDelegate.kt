/*
 * Shows an ArrowheadCustomizationListViewModel as a nested list: a heading text plus a recycler
 * filled from the item's items. The delegate holds one SortedListDiffCallback per slot and passes
 * both to every holder it creates, so all holders bound to the same slot share one diff callback.
 * On each bind the holder builds fresh adapter components for its recycler and picks the callback
 * by slot. It then launches a one-shot flow in the shared coroutine scope that feeds the list
 * through processDiffs.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.AdapterComponentsFactory
import app.common.processDiffs
import app.coroutines.Dispatchers
import app.diff.SortedListDiffCallback
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.ui.binding.RecyclerListBinding
import app.viewmodel.ArrowheadCustomizationItemViewModel
import app.viewmodel.ArrowheadCustomizationListViewModel
import app.viewmodel.BaseViewModel
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.AmbientConfig.SlotPosition
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class SlotPositionItemDelegate(
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2,
    private val diffProcessorClock: SortedListDiffCallback,
    private val diffProcessorRightWidget: SortedListDiffCallback,
    private val adapterComponentsFactory: AdapterComponentsFactory
) : ItemDelegate {
    override val viewType: Int = 30

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = RecyclerListBinding.inflate(inflater, container, false)
        return SlotPositionViewHolder(
            binding,
            dispatchers,
            coroutineScope,
            diffProcessorClock,
            diffProcessorRightWidget,
            adapterComponentsFactory,
        )
    }

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is ArrowheadCustomizationListViewModel
    }

    class SlotPositionViewHolder(
        private val binding: RecyclerListBinding,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2,
        private val diffProcessorClock: SortedListDiffCallback,
        private val diffProcessorRightWidget: SortedListDiffCallback,
        private val adapterComponentsFactory: AdapterComponentsFactory,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: BaseViewModel) {
            if (item is ArrowheadCustomizationListViewModel) {
                binding.emptyText.text = item.name
                // A new set of adapter components is created on every bind rather than kept across
                // binds of this holder.
                val adapterComponents = adapterComponentsFactory.create(binding.recyclerList)
                // Each slot keeps its own diff processor
                val diffProcessor = when (item.slot) {
                    SlotPosition.CLOCK -> diffProcessorClock
                    SlotPosition.RIGHT_WIDGET -> diffProcessorRightWidget
                    SlotPosition.LEFT_WIDGET -> TODO()
                }
                // flowOf emits the current list once and then completes, so later changes to the
                // item reach the recycler only through another bind. Errors are logged and end the
                // flow.
                kotlinx.coroutines.flow.flowOf(item.items)
                    .processDiffs(diffProcessor, adapterComponents.adapter(), dispatchers)
                    .catch { ex ->
                        GlobalLogger.error("Error Loading Arrowhead Customization List.", ex)
                    }
                    .launchIn(coroutineScope)
            }
        }
    }
}
