/*
 * Builds a DelegateAdapter holding a single CategoryPicker constructed with the given selection
 * listener, leaving stable ids at the adapter's default.
 */
package app.providers

import app.factory2.CategoryPicker
import app.factory2.DelegateAdapter

abstract class CategoryAdapterFactory {
    companion object {
        fun createCategoryList(categorySelectedListener: CategoryPicker.CategorySelectListener) =
            DelegateAdapter(listOf(CategoryPicker(categorySelectedListener)))
    }
}
