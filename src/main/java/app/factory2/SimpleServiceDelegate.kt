/*
 * Shows ServiceViewModel rows (view type 9) as a checkable row with a label and an icon, and
 * reports selection changes through ServiceClickListener. The item's ServiceData decides two
 * things. It picks the icon source: a URL with rounded corners for Default, a resource for
 * SafeMode. It also picks the callback: onNameToggled with cloudId, or onIdToggled with id. The
 * corner radius is a lazy pixel size from the ResourceProvider.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.IntRes
import app.ui.binding.CheckableRowBinding
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.viewmodel.BaseViewModel
import app.viewmodel.ServiceData
import app.viewmodel.ServiceViewModel
import coil.load
import coil.transform.RoundedCornersTransformation

class SimpleServiceDelegate(private val serviceClickListener: ServiceClickListener, private val resourceProvider: ResourceProvider) : ItemDelegate, ItemFinder by resourceProvider {

  override val viewType: Int
    get() = 9

  // Corner radius applied to service icons loaded from a URL.
  private val lazyCount: Int by provideLazy(IntRes.serviceIconCornerRadius)

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val layoutInflater = LayoutInflater.from(container.context)
    val binding = CheckableRowBinding.inflate(layoutInflater, container, false)
    // Reading lazyCount here resolves it on the first holder created. All holders then share that
    // value, which they use as the corner radius even though the parameter is named imageSize.
    return ServiceViewHolder(binding, serviceClickListener, lazyCount)
  }

  override fun canHandle(item: BaseViewModel): Boolean = item is ServiceViewModel

  /**
   * Returns the provider's Lazy as it is; when the value is computed depends on that Lazy.
   */
  fun provideLazy(id: Int): Lazy<Int> = resourceProvider.dimensionPixelSize(id)

  private class ServiceViewHolder(private val binding: CheckableRowBinding, private val serviceClickListener: ServiceClickListener, private val imageSize: Int) : ItemViewHolder(binding.root) {

    override fun bind(item: BaseViewModel) {
      if (item is ServiceViewModel) {
        binding.label.setText(item.name)
        binding.checkBox.isChecked = item.selected

        val listener = { view: View ->
          onItemClick(item, binding, view)
        }
        binding.checkBox.setOnClickListener { view: View? ->
          listener(view!!)
        }
        binding.root.setOnClickListener { view: View? ->
          listener(view!!)
        }

        // The icon source follows the data kind. For example, a Default item is loaded from
        // iconUrl with RoundedCornersTransformation, with every corner rounded by the same pixel
        // radius.
        when (val serviceData = item.serviceData) {

          is ServiceData.Default -> binding.icon.load(serviceData.iconUrl) {
            transformations(RoundedCornersTransformation(imageSize.toFloat()))
          }
          is ServiceData.SafeMode -> binding.icon.load(serviceData.iconResId)
        }
      }
    }

    private fun onItemClick(item: ServiceViewModel, binding: CheckableRowBinding, view: View) {
      item.selected = !item.selected
      // Setting isChecked from the model overrides the CheckBox's own toggle, so the box always
      // shows item.selected.
      binding.checkBox.isChecked = item.selected

      // The callback matches the data kind: Default reports its cloudId, and SafeMode reports its
      // numeric id. Both send the selected value after the flip.
      when (val serviceData = item.serviceData) {

        is ServiceData.Default -> serviceClickListener.onNameToggled(serviceData.cloudId, item.selected)
        is ServiceData.SafeMode -> serviceClickListener.onIdToggled(serviceData.id, item.selected)
      }
    }
  }

  interface ServiceClickListener {

    fun onIdToggled(id: Int, selected: Boolean)

    fun onNameToggled(name: String, selected: Boolean)
  }
}
