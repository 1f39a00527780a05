/*
 * Shows DeviceCategoryViewModel items as CategorySelectorView rows that are built in code rather
 * than inflated. Binding sets the view's category and activated state from the item, and a click
 * reports that category to the listener given to the delegate.
 */
package app.factory2

import android.view.View
import android.view.ViewGroup
import app.category.DeviceCategory
import app.viewmodel.BaseViewModel
import app.viewmodel.DeviceCategoryViewModel
import com.norrovex.quasar.ui.widget.CategorySelectorView

class CategoryPicker(
  private val categorySelectedListener: CategorySelectListener
) : ItemDelegate {
  override val viewType = 3

  override fun canHandle(item: BaseViewModel) = item is DeviceCategoryViewModel

  override fun createViewHolder(container: ViewGroup): CategoryHolder {
    val context = container.context
    return CategoryHolder(CategorySelectorView(context), categorySelectedListener)
  }

  class CategoryHolder(
    view: View,
    private val categorySelectedListener: CategorySelectListener
  ) : ItemViewHolder(view) {

    override fun bind(item: BaseViewModel) {
      if (item is DeviceCategoryViewModel) {
        (itemView as? CategorySelectorView)?.apply {
          category = item.category
          isActivated = item.activated

          setOnClickListener {
            categorySelectedListener.onCategorySelected(item.category)
          }
        }
      }
    }
  }

  interface CategorySelectListener {
    fun onCategorySelected(category: DeviceCategory)
  }
}
