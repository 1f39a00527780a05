/*
 * Shows DeviceItemHeaderModel items as a single text view holding the title, and derives each
 * item's stable id from that title.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewmodel.DeviceItemHeaderModel
import app.ui.binding.TextViewBinding
import app.viewmodel.BaseViewModel

class TextDelegate() : ItemDelegate {
  override val viewType = 2

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val textBinding = TextViewBinding.inflate(inflater, container, false)
    return TextHolder(textBinding)
  }

  override fun canHandle(item: BaseViewModel): Boolean {
    return (item is DeviceItemHeaderModel)
  }

  override fun getItemId(item: BaseViewModel): Long? {
    // The id is the title's hashCode widened to Long, so equal titles give equal ids. The cast
    // throws for any other item type.
    return (item as DeviceItemHeaderModel).title.hashCode().toLong()
  }

  class TextHolder(private val binding: TextViewBinding) : ItemViewHolder(binding.root) {

    override fun bind(item: BaseViewModel) {
      if (item is DeviceItemHeaderModel) {
        binding.textView.setText(item.title)
      }
    }
  }
}
