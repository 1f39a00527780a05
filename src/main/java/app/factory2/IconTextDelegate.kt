/*
 * Shows SettingsHeaderCellViewModel items as a single text view that holds the header text, with
 * an icon (given as a drawable resource id) placed at the start of the text.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model3.SettingsHeaderCellViewModel
import app.ui.binding.TextBinding
import app.viewmodel.BaseViewModel

class IconTextDelegate : ItemDelegate {

  override val viewType = 27

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val textBinding = TextBinding.inflate(inflater, container, false)
    return IconTextHolder(textBinding)
  }

  override fun canHandle(item: BaseViewModel): Boolean {
    return (item is SettingsHeaderCellViewModel)
  }

  class IconTextHolder(private val binding: TextBinding) : ItemViewHolder(binding.root) {

    override fun bind(item: BaseViewModel) {
      if (item is SettingsHeaderCellViewModel) {
        with(binding) {
          textView.setText(item.headerText)
          // Only the start slot gets a drawable, and the zeros clear top, end and bottom. An
          // iconResId of 0 clears the start slot too.
          textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0)
        }
      }
    }
  }
}
