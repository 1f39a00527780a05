/*
 * Shows CustomServiceViewModel rows (view type 10) with a label, a checkbox and an icon, and
 * handles both taps and long presses. In normal mode a tap flips item.selected and reports
 * onNameToggled. When the listener reports long-click mode, a tap flips multiSelected instead.
 * Long presses are collected as a flow in the given coroutine scope. A press while the mode is off
 * first calls onLongClick, and then every press flips multiSelected and reports onLongToggled.
 * Each holder keeps one collection job, and rebinding cancels it.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.longClicks
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.ui.binding.CheckableRowBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.CustomServiceViewModel
import coil.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LongClickServiceDelegate(private val serviceClickListener: ServiceLongClickListener, private val dispatchers: Dispatchers, private val coroutineScope: AppCoroutineScope2) : ItemDelegate {

  override val viewType: Int
    get() = 10

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val layoutInflater = LayoutInflater.from(container.context)
    val binding = CheckableRowBinding.inflate(layoutInflater, container, false)
    return LongClickServiceViewHolder(binding, serviceClickListener, dispatchers, coroutineScope)
  }

  override fun canHandle(item: BaseViewModel): Boolean = item is CustomServiceViewModel

  interface ServiceLongClickListener {

    fun onLongToggled(cloudId: String, toggle: Boolean)

    fun onNameToggled(cloudId: String, toggle: Boolean)

    fun onLongClick()

    val isLongClickEnabled: Boolean
  }

  private class LongClickServiceViewHolder(private val binding: CheckableRowBinding, private val serviceClickListener: ServiceLongClickListener, private val dispatchers: Dispatchers, private val coroutineScope: AppCoroutineScope2) : ItemViewHolder(binding.root) {

    /**
     * The long-click collection for the item bound now. It is replaced on each bind.
     */
    private var longClickJob: Job? = null

    override fun bind(item: BaseViewModel) {
      if (item is CustomServiceViewModel) {
        binding.label.setText(item.name)
        binding.checkBox.isChecked = item.selected
        // isActivated is the visible sign of multi-selection and is kept equal to
        // item.multiSelected.
        binding.root.isActivated = item.multiSelected

        val listener = { view: View ->
          handleClick(item, binding, view)
        }
        binding.checkBox.setOnClickListener { view: View? ->
          listener(view!!)
        }
        binding.root.setOnClickListener { view: View? ->
          listener(view!!)
        }

        // Long clicks toggle the item's multi-selection state.
        longClickJob?.cancel()
        // launchIn returns the Job kept here, so the next bind can cancel it. Without that cancel,
        // an old collector would keep flipping a previously bound item. flowOn runs the upstream
        // (the click source and onEach) on the main dispatcher. catch logs an upstream error at
        // info level, and collection then ends.
        longClickJob = binding.root.longClicks
          .onEach {
            // onLongClick runs before toggleActivation, so the listener is told before it gets the
            // onLongToggled report for the same press.
            if (!serviceClickListener.isLongClickEnabled) {
              serviceClickListener.onLongClick()
            }
            toggleActivation(binding.root, item)
          }
          .flowOn(dispatchers.mainDispatcher)
          .catch {
            GlobalLogger.i("Error listening to long click events in CustomServiceAdapter.", throwable =  it)
          }
          .launchIn(coroutineScope)

        binding.icon.load(item.iconResId)
      }
    }

    private fun handleClick(item: CustomServiceViewModel, binding: CheckableRowBinding, view: View) {
      // In long-click mode selected stays the same. Writing item.selected back undoes the
      // CheckBox's own toggle, and multiSelected flips instead. Example: selected=true,
      // multiSelected=false, checkbox tapped: the box goes back to checked, multiSelected becomes
      // true, and onLongToggled(cloudId, true) is reported.
      if (serviceClickListener.isLongClickEnabled) {
        binding.checkBox.isChecked = item.selected
        toggleActivation(binding.root, item)
      } else {
        // Normal mode flips the model first, so the listener gets the new value: false becomes
        // true and true is reported.
        item.selected = !item.selected
        binding.checkBox.isChecked = item.selected
        serviceClickListener.onNameToggled(item.cloudId, item.selected)
      }
    }

    /**
     * Flips the model first and then mirrors it into the view, so the view and the reported state
     * always match multiSelected.
     */
    private fun toggleActivation(view: View, viewModel: CustomServiceViewModel) {
      viewModel.multiSelected = !viewModel.multiSelected
      view.isActivated = viewModel.multiSelected
      serviceClickListener.onLongToggled(viewModel.cloudId, viewModel.multiSelected)
    }
  }
}
